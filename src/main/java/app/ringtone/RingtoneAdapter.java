/*
 * RecyclerView adapter that lists ringtones by name with one checkbox each; a row shows checked
 * when its name matches the name saved under "nameofrington". Clicks go to RingtoneClickListener
 * and check changes to RingtoneCheckListener, which share this adapter's player, previewTimer,
 * playState, prefs and context to save the choice and play a short preview. prefs must be set
 * before any check change, and both the holder constructor and each bind set it.
 */
package app.ringtone;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.store.PrefsStore;

import com.jalledex.dont.touch.myphone.R;

import java.util.ArrayList;

public class RingtoneAdapter extends RecyclerView.Adapter {
    /**
     * 0 when idle; RingtoneCheckListener sets 302 while a preview timer runs and puts it back to 0
     * after stopping that preview.
     */
    public int playState = 0;
    public Context context;
    public ArrayList<Ringtone> ringtones;

    public ArrayList<Integer> checkedPositions = new ArrayList<>();
    public Uri ringtoneUri;
    public MediaPlayer player;
    public CountDownTimer previewTimer;
    public PrefsStore prefs;

    public RingtoneAdapter(Context context, ArrayList<Ringtone> ringtones) {
        this.context = context;
        this.ringtones = ringtones;

        for (int i=0; i<this.ringtones.size(); i++)
          checkedPositions.add(0);
    }

    @Override
    public int getItemCount() {
        return ringtones.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_item, parent, false);
        return new RingtoneViewHolder(view);
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only recycled for
     * the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RingtoneViewHolder viewHolder = (RingtoneViewHolder) holder;
        prefs = new PrefsStore(context);
        viewHolder.title.setText(ringtones.get(position).name);
        // This is the name RingtoneCheckListener saves when a row is checked. Rows are matched by
        // name, so two rows with the same name would both show checked.
        String ringtoneName = prefs.readFlag("nameofrington");
        Log.d("TAG", "onBindViewHolder: "+ringtoneName);
        Log.d("TAG", "onBindViewHolder: "+ringtones.get(position).name);
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        if (ringtoneName.equals(ringtones.get(position).name))
            viewHolder.checkBox.setChecked(true);
        else
            viewHolder.checkBox.setChecked(false);
            // Runs for every row whatever the if/else above chose. The check listener is detached
            // before setChecked and attached after it, so restoring the saved state starts no preview.
            viewHolder.checkBox.setOnClickListener(new RingtoneClickListener(this, position, viewHolder));
            viewHolder.checkBox.setOnCheckedChangeListener(new RingtoneCheckListener(this, position));
    }

    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CheckBox checkBox;

        public RingtoneViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.ringtone);
            checkBox = itemView.findViewById(R.id.checkbox_ring);
            prefs = new PrefsStore(context);
        }
    }
}
