/*
 * Builds a single-column list of the device's ringtones: each cursor row from RingtoneManager
 * becomes a Ringtone of URI and title. A RingtoneAdapter then shows the list.
 */
package com.jalledex.dont.touch.myphone.Activities;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.Ringtone;
import app.ringtone.RingtoneAdapter;

import com.jalledex.dont.touch.myphone.R;

import java.util.ArrayList;

public class RingTone_Set extends AppCompatActivity {
    public RecyclerView ringtoneList;
    /**
     * Static, so the list outlives each instance of this activity. onCreate clears it before
     * refilling, so reopening the screen does not duplicate entries.
     */
    public static ArrayList<Ringtone> ringtones=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ring_tone__set);

        ringtoneList=findViewById(R.id.ringtone_recyclerview);

        ringtones.clear();

        RingtoneManager ringtoneManager=new RingtoneManager(RingTone_Set.this);
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);

        Cursor cursor=ringtoneManager.getCursor();

        // The cursor's current position is the index that getRingtoneUri takes, so each title is
        // paired with its own URI.
        while(cursor.moveToNext())
        {
            String notificationTitle=cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            Uri ringtoneuri=ringtoneManager.getRingtoneUri(cursor.getPosition());
            Ringtone ringtone =new Ringtone(ringtoneuri,notificationTitle);
            ringtones.add(ringtone);
        }
        // A span count of 1 lays the grid out as one column.
        GridLayoutManager layoutManager=new GridLayoutManager(this,1);
        RingtoneAdapter ringtoneAdapter=new RingtoneAdapter(RingTone_Set.this,ringtones);
        ringtoneList.setLayoutManager(layoutManager);
        ringtoneList.setAdapter(ringtoneAdapter);

    }
}
