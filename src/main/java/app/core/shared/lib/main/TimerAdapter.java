/*
 * Binds a list of readable delay labels to radio-button rows of a RecyclerView. Each row converts
 * its label to milliseconds with toMillis and shows itself checked when that number equals the int
 * stored under SET_TIMER. A click stores the row's number and redraws every row, so the check
 * moves to the clicked row.
 */
package app.core.shared.lib.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.store.PrefsStore;

import com.jalledex.dont.touch.myphone.Activities.SettingActivity;
import com.jalledex.dont.touch.myphone.R;

import java.util.ArrayList;

/**
 * Rows of the timer dialog; the row whose time equals the stored SET_TIMER is shown picked, and
 * picking a row stores its time in milliseconds.
 */
public class TimerAdapter extends RecyclerView.Adapter<TimerAdapter.TimerViewHolder> {
    public SettingActivity activity;
    public ArrayList<String> options;
    public PrefsStore prefs;

    public TimerAdapter(SettingActivity activity, ArrayList<String> options) {
        this.activity = activity;
        this.options = options;
        prefs = new PrefsStore(activity);
    }

    /**
     * "0 second" is 0, "3 seconds" 3000, "1 minute" 60000: the leading number in seconds or minutes.
     */
    public static int toMillis(String option) {
        // Only the first space-separated token is parsed, so a label that does not start with an
        // integer throws NumberFormatException. Any label containing "minute", including
        // "minutes", is multiplied by 60000.
        int number = Integer.parseInt(option.split(" ")[0]);
        return option.contains("minute") ? number * 60000 : number * 1000;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public TimerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timer_item, parent, false);
        return new TimerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimerViewHolder holder, int position) {
        final int millis = toMillis(options.get(position));
        holder.option.setText(options.get(position));
        // With nothing stored, readCount gives 0, so a "0 second" row shows checked by default.
        holder.option.setChecked(prefs.readCount("SET_TIMER") == millis);
        holder.option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.writeCount("SET_TIMER", millis);
                // A full refresh is needed because the previously checked row must be rebound to
                // clear its check.
                notifyDataSetChanged();
            }
        });
    }

    public static class TimerViewHolder extends RecyclerView.ViewHolder {
        public RadioButton option;

        public TimerViewHolder(View itemView) {
            super(itemView);
            option = itemView.findViewById(R.id.timer_option);
        }
    }
}
