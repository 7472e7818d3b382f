/*
 * Handles a ringtone checkbox changing state: it stops any running preview, and on a check it
 * saves the row's Uri and name to preferences and plays the ringtone for about four seconds.
 */
package app.ringtone;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.CompoundButton;

import java.io.IOException;

public class RingtoneCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RingtoneAdapter adapter;
    public final int position;
    public RingtoneCheckListener(RingtoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 302 marks a preview in progress; it is stopped, with its timer, and released on
        // any check change, including an uncheck.
        if (adapter.playState== 302) {
            adapter.previewTimer.cancel();
            adapter.player.stop();
            adapter.player.release();
            adapter.playState = 0;
        }

        if (isChecked) {
            adapter.ringtoneUri = adapter.ringtones.get(position).uri;
            adapter.prefs.writeStringNow("RINGTONE", String.valueOf(adapter.ringtoneUri));
            // onBindViewHolder compares against this key, so after a rebind the rows with this
            // name show checked.
            adapter.prefs.writeStringNow("nameofrington", adapter.ringtones.get(position).name);
            try {
                adapter.player = new MediaPlayer();
                adapter.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                adapter.player.setDataSource(adapter.context, adapter.ringtoneUri);
                // prepare() runs synchronously. An IOException here or in setDataSource skips the
                // timer and is printed, and "Player" is still written ON.
                adapter.player.prepare();
                // Runs 4000 ms with 1000 ms ticks, and each tick calls start() again, which keeps
                // a playing player going. onFinish stops playback, but playState stays 302, so the
                // next check change still cancels this timer and releases this player.
                adapter.previewTimer = new CountDownTimer(4000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        adapter.player.start();
                        adapter.playState = 302;
                    }
                    @Override
                    public void onFinish() { adapter.player.stop(); }
                }.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.prefs.writeStringNow("Player", "ON");
        }
    }
}
