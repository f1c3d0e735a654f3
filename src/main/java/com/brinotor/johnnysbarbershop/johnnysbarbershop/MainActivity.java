/*
 * Builds the home screen around a circular menu of seven sub-menus and turns each selection into
 * an Intent. Each selection schedules a Runnable on a Handler about one second later. Five entries
 * open a link in a specific app, and fall back to any handler when that app is missing. One places
 * a phone call and one opens ServicosActivity. The call path shares its number and request code 1
 * with onRequestPermissionsResult, which places the call once the user grants CALL_PHONE.
 */
package com.brinotor.johnnysbarbershop.johnnysbarbershop;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.hitomi.cmlibrary.CircleMenu;
import com.hitomi.cmlibrary.OnMenuSelectedListener;

public class MainActivity extends AppCompatActivity {

    String[] arrayName = {"Facebook", "Messenger", "InstagramActivity", "YouTube", "Maps", "Telefone", "Servíços"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById can find circle_menu; if the order were
        // reversed, the lookup would return null and the builder chain below would throw.
        setContentView(R.layout.activity_main);

        CircleMenu circleMenu = findViewById(R.id.circle_menu);
        // The main button gets a colour and its open and close icons first, then each addSubMenu
        // appends one coloured button. The switch below is written so that the selected index is
        // the position in this chain, 0 for the first through 6 for the last. Adding, removing or
        // reordering a sub-menu therefore shifts every case after it.
        circleMenu.setMainMenu(Color.parseColor("#99F0F8FF"), R.drawable.icon_menubb, R.drawable.icon_cancel)
                .addSubMenu(Color.parseColor("#3a589b"), R.drawable.icon_facebook)
                .addSubMenu(Color.parseColor("#3692fb"), R.drawable.icon_messenger)
                .addSubMenu(Color.parseColor("#feda75"), R.drawable.icon_instagram)
                .addSubMenu(Color.parseColor("#d32322"), R.drawable.icon_youtube)
                .addSubMenu(Color.parseColor("#af291e"), R.drawable.icon_googlemaps)
                .addSubMenu(Color.parseColor("#8dc63f"), R.drawable.icon_telefone)
                .addSubMenu(Color.parseColor("#617c93"), R.drawable.icon_tesoura)
                .setOnMenuSelectedListener(new OnMenuSelectedListener() {

                    @Override
                    public void onMenuSelected(int index) {
                        // An index outside 0 to 6 matches no case, so nothing happens.
                        switch (index) {
                            case 0:
                                // new Handler() binds to the looper of the calling thread, here
                                // the main thread running the listener. The Runnable therefore
                                // starts its activity on that thread about 1000 ms after the
                                // selection, and every case below uses the same delay.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Uri faceuri = Uri.parse
                                                ("http://facebook.com/examplesalon");//URL da pagina
                                        Intent face = new Intent(Intent.ACTION_VIEW, faceuri);
                                        // setPackage limits resolution to that one app. If it is
                                        // not installed, startActivity throws
                                        // ActivityNotFoundException and the catch sends the same
                                        // link with no package, so the system picks any app that
                                        // can view it, such as a browser.
                                        face.setPackage("com.facebook.katana"); // COM A APP DO FACEBOOK
                                        try {
                                            startActivity(face); // SE EXISTIR
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse
                                                            ("http://facebook.com/examplesalon"))); // SE NÃO EXISTIR
                                        }
                                    }
                                }, 1000);
                                break;


                            case 1:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Uri messengeruri = Uri.parse
                                                ("http://m.me/examplesalon");
                                        Intent message = new Intent(Intent.ACTION_VIEW, messengeruri);
                                        message.setPackage("com.facebook.orca");
                                        try {
                                            startActivity(message);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://m.me/examplesalon")));
                                        }
                                    }
                                }, 1000);
                                break;

                            case 2:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Uri instauri = Uri.parse("http://instagram.com/_u/examplesalon");
                                        Intent insta = new Intent(Intent.ACTION_VIEW, instauri);
                                        insta.setPackage("com.instagram.android");
                                        try {
                                            startActivity(insta);
                                        } catch (ActivityNotFoundException e) {
                                            // The fallback drops the _u/ segment, so the web link
                                            // differs from the one sent to the app, and the two
                                            // must be edited together.
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://instagram.com/examplesalon")));
                                        }
                                    }
                                }, 1000);
                                break;

                            case 3:

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Uri youtubeuri = Uri.parse
                                                ("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos");
                                        Intent tube = new Intent(Intent.ACTION_VIEW, youtubeuri);// Youtube Channel
                                        tube.setPackage("com.google.android.youtube");
                                        try {
                                            startActivity(tube);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos")));
                                        }
                                    }
                                }, 1000);
                                break;

                            case 4:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The app gets a geo: URI with a query, but the fallback
                                        // in the catch uses a separate web link, so changing the
                                        // place means changing both.
                                        Uri mapsuri = Uri.parse("geo:0.000000,0.000000?q=Example Salon, Example Town");
                                        Intent maps = new Intent(Intent.ACTION_VIEW, mapsuri);
                                        maps.setPackage("com.google.android.apps.maps");
                                        try {
                                            startActivity(maps);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://goo.gl/maps/EXAMPLE")));
                                        }
                                    }
                                }, 1000);
                                break;

                            case 5:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // ACTION_CALL dials without asking the user to confirm, so
                                        // it needs the CALL_PHONE runtime permission that is
                                        // checked below; without it, startActivity would throw a
                                        // SecurityException.
                                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                                        callIntent.setData(Uri.parse("tel:+351900000000"));// ir para a aplicação chamada e colocar aqui o numero.
                                        // The permission is checked when the delayed Runnable
                                        // runs, not at selection time. The tel: number and request
                                        // code 1 used here are repeated in
                                        // onRequestPermissionsResult and must stay equal to those.
                                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE)
                                                == PackageManager.PERMISSION_GRANTED) {//só liga se a permissão foi concedida
                                            startActivity(callIntent);
                                        } else {
                                            // The request is asynchronous: onRequestPermissionsResult
                                            // places the call once the user grants it.
                                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                            // PEDE A PERMISSÃO CALL_PHONE PARA ESTA APP
                                        }
                                    }
                                }, 1000);
                                break;

                            case 6:

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // An explicit Intent names the target class directly, so
                                        // unlike the other cases it needs no fallback.
                                        startActivity(new Intent(MainActivity.this, ServicosActivity.class));
                                    }
                                }, 1000);
                                break;
                        }
                    }
                });
    }

    /**
     * Android calls this after the user answers a permission dialog. grantResults can be empty
     * when the request is interrupted, and the length check guards against that before index 0 is
     * read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1 is case 5's CALL_PHONE request: the call is placed only if it was granted.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A fresh ACTION_CALL intent is built here instead of reusing the one from case 5, so
            // this number is a second copy that must match it.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:+351900000000")));
        }
    }
}
