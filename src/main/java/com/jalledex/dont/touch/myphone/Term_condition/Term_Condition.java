/*
 * Shows a first-run terms screen that records acceptance in preferences and then opens
 * IntroSilder. On creation, a stored "FirstTimeRUN" of "OFF" sends the user straight to
 * IntroSilder and closes this screen. Any other value resets many preference keys to defaults and
 * shows the terms layout. Accept needs storage write, storage read and camera permission; it
 * requests them with code 0, and onRequestPermissionsResult finishes the same accept step once all
 * three are granted. The prefs field is set in onCreate and used by every handler.
 */
package com.jalledex.dont.touch.myphone.Term_condition;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.prefs.store.PrefsStore;

import com.jalledex.dont.touch.myphone.IntroSlide.IntroSilder;
import com.jalledex.dont.touch.myphone.R;

public class Term_Condition extends AppCompatActivity {

@Override

public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);

// Must be created before the branch below reads it and before any click handler runs.
prefs = new PrefsStore(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



// Only the two accept paths in this class write "OFF", so this branch means the terms were already
// accepted.
if (prefs.readFlag("FirstTimeRUN").equals("OFF"))
{

Intent intent1=new Intent(getApplicationContext(), IntroSilder.class);
startActivity(intent1);

// Finishing keeps this screen off the back stack, so Back from the intro does not return here.
finish();

}

else
{
  // Until the terms are accepted, every launch rewrites all of these defaults and discards earlier
  // values.
  prefs.writeStringNow("SwitchValue","OFF");



  prefs.writeStringNow("flashlightValue_off","ON");
  prefs.writeStringNow("vibrateValue_off","ON");

  prefs.writeCount("SET_TIMER",0);


  prefs.writeStringNow("PASSWORD","OFF");
   prefs.writeStringNow("RINGTONE","true");

  prefs.writeString("MY_PASSWORD","");

  prefs.writeStringNow("Service_ON","OFF");
    prefs.writeStringNow("battery","NO");



  prefs.writeStringNow("clickPattern","OFF");
  prefs.writeStringNow("Pattern_pat_check","OFF");
  prefs.writeStringNow("pattern_lockValue_Off","OFF");
  prefs.writeStringNow("fromPattern","OFF");
  prefs.writeStringNow("firstTimePattern","OFF");

  prefs.writeStringNow("patternID","OFF");


prefs.writeStringNow("RESET_PASSWORD","OFF");

prefs.writeString("MY_PASSWORD","");
      prefs.writeStringNow("PATTERN_LOCK_FIRST","OFF");
       prefs.writeStringNow("Service_on_Pattern_off","OFF");

  prefs.writeStringNow("conuter_start","OFF");
  prefs.writeStringNow("pic_SERVICE_ON","OFF");
     prefs.writeStringNow("Setting","OFF");
     prefs.writeStringNow("Player","OFF");
     prefs.writeStringNow("AddVIEW","ON");








  // Only this branch shows the layout; the other branch finishes without it.
  setContentView(R.layout.activity_term__condition);

}

}











@Override

public void onBackPressed() {

super.onBackPressed();

// Closes this activity and those below it in the task, leaving the app instead of going back.
finishAffinity();

}

public  void AcceptClick(View view) {

    boolean WriteExternalPermission = ContextCompat.checkSelfPermission(Term_Condition.this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    boolean ReadExternalPermission = ContextCompat.checkSelfPermission(Term_Condition.this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;


    boolean CameraPermission = ContextCompat.checkSelfPermission(Term_Condition.this, permission.CAMERA) == PackageManager.PERMISSION_GRANTED;




// If any one is missing, all three are requested again, including those already granted.
if (WriteExternalPermission && ReadExternalPermission &&CameraPermission) {
    // With this stored, the next onCreate skips straight to the intro.
    prefs.writeStringNow("FirstTimeRUN", "OFF");


    Intent intent_All = new Intent(getApplicationContext(), IntroSilder.class);
    startActivity(intent_All);

}

else{
    // Request code 0 is the case handled in onRequestPermissionsResult.
    ActivityCompat.requestPermissions(Term_Condition.this,new String[] {permission.WRITE_EXTERNAL_STORAGE,permission.READ_EXTERNAL_STORAGE,permission.CAMERA},0);
}

}





public void DeclineClick(View view) {
 finishAffinity();

}


@Override

public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

super.onRequestPermissionsResult(requestCode, permissions, grantResults);

switch (requestCode) {

// The length check covers an empty result, such as an interrupted request; then nothing happens
// until Accept is tapped again.
case 0:

// As in AcceptClick, storage write, storage read and camera must all be granted.
if (grantResults.length > 2

&& grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {

prefs.writeStringNow("FirstTimeRUN","OFF");
    Intent intent1=new Intent(getApplicationContext(), IntroSilder.class);
    startActivity(intent1);



}






break;

}

}




public PrefsStore prefs;

}
