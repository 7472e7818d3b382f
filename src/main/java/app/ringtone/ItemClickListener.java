package app.ringtone;

import android.view.View;

/**
 * Click handler for an ItemAdapter row; position and holder are fixed when the listener is
 * constructed.
 */
public class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final ItemAdapter.ItemViewHolder holder;

    public ItemClickListener(ItemAdapter adapter, int position, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i <= adapter.ringtones.size(); i++) {
            if (i == position)
                holder.checkBox.setChecked(true);
            holder.checkBox.setChecked(false);
        }
        adapter.a.b();
    }
}
