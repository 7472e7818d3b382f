/*
 * Click handler for one ringtone row's checkbox.
 */
package app.ringtone;

import android.view.View;

public class RingtoneClickListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final int position;
    public final RingtoneAdapter.RingtoneViewHolder holder;
    public RingtoneClickListener(RingtoneAdapter adapter, int position, RingtoneAdapter.RingtoneViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Each setChecked that changes the box fires the RingtoneCheckListener attached in
        // onBindViewHolder. Every pass ends with setChecked(false), so the box is left unchecked,
        // and notifyDataSetChanged then rebinds every row from the saved name.
        for (int i = 0; i <= adapter.ringtones.size(); i++) {
            if (i == position)
                holder.checkBox.setChecked(true);
            holder.checkBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }
}
