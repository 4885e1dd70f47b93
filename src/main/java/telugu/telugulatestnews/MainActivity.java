/*
 * Shows a fixed list of news sources under a banner ad and opens the chosen page in CustomWebview.
 * On return from that screen it loads and shows a full-screen interstitial ad. A tap is matched to
 * its page by the label string, so ListItemsName, ImageName and the switch cases must stay in
 * step. The interstitial field is shared by the click handler, onActivityResult and both ad
 * helpers, and loadInterstitial must run before displayInterstitial, which reads the field without
 * a null check. Pressing back asks for confirmation before finishing.
 */
package telugu.telugulatestnews;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    /**
     * Current interstitial: it is cleared on each tap, rebuilt on each return from the web view,
     * and read by displayInterstitial.
     */
    private InterstitialAd interstitial;

    ListAdapter listAdapter;
    ListView listView;
    InterstitialAd mInterstitialAd;
    /**
     * Row labels in display order; each one is also a switch key in the click handler, so a label
     * with no matching case only shows the toast.
     */
    String[] ListItemsName = {"Eenadu", "Sakshi", "Andhrajyothy", "Andhrabhoomi", "Prabhanews", "Telugu.oneindia", "Prajasakti", "Suryaa", "Manatelangana", "Samayam", "Namasthetelangaana", "Namastheandhra"};


    /**
     * Row icons matched to ListItemsName by index; both arrays hold twelve entries.
     */
    Integer[] ImageName = {R.drawable.eenadu, R.drawable.sakshi, R.drawable.andhrajothi, R.drawable.andhrabhoomi, R.drawable.andhdraprabha, R.drawable.oneindia, R.drawable.prajashakthi, R.drawable.surya, R.drawable.manatelangana, R.drawable.samayam, R.drawable.namaste_telangana, R.drawable.namaste_andhra};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner ad is requested once, when the activity is created.
        AdView mAdView = findViewById(R.id.adView_homepage);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        listView = findViewById(R.id.listView1);

        listAdapter = new ListAdapter(MainActivity.this, ListItemsName, ImageName);

        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The toast is shown before the label is matched, so it appears even if no case
                // follows.
                Toast.makeText(getApplicationContext(), ListItemsName[position] + " is Loading...", Toast.LENGTH_LONG).show();

                String item = ListItemsName[position];

                // Drops the previous ad reference; onActivityResult builds a new one before
                // anything is shown.
                interstitial = null;

                switch (item) {
                    case "Eenadu":

                        // Every case builds the same kind of Intent: CustomWebview with the page
                        // address under the "url" extra, started with request code 1 so
                        // onActivityResult knows to show an ad on return.
                        Intent in = new Intent(MainActivity.this, CustomWebview.class);
                        in.putExtra("url", "https://m.eenadu.net/");
                        startActivityForResult(in, 1);

                        break;

                    case "Sakshi":


                        Intent in1 = new Intent(MainActivity.this, CustomWebview.class);
                        in1.putExtra("url", "http://www.sakshi.com/");
                        startActivityForResult(in1, 1);


                        break;

                    case "Andhrajyothy":
                        Intent in2 = new Intent(MainActivity.this, CustomWebview.class);
                        in2.putExtra("url", "http://www.andhrajyothy.com/");
                        startActivityForResult(in2, 1);
                        break;

                    case "Namasthetelangaana":
                        Intent in3 = new Intent(MainActivity.this, CustomWebview.class);
                        in3.putExtra("url", "http://www.namasthetelangaana.com/");
                        startActivityForResult(in3, 1);
                        break;

                    case "Andhrabhoomi":
                        Intent in4 = new Intent(MainActivity.this, CustomWebview.class);
                        in4.putExtra("url", "http://www.andhrabhoomi.net/");
                        startActivityForResult(in4, 1);
                        break;

                    case "Prabhanews":

                        Intent in5 = new Intent(MainActivity.this, CustomWebview.class);
                        in5.putExtra("url", "http://www.prabhanews.com/");
                        startActivityForResult(in5, 1);

                        break;

                    case "Telugu.oneindia":
                        Intent in6 = new Intent(MainActivity.this, CustomWebview.class);
                        in6.putExtra("url", "http://telugu.oneindia.com/");
                        startActivityForResult(in6, 1);
                        break;

                    case "Prajasakti":

                        Intent in7 = new Intent(MainActivity.this, CustomWebview.class);
                        in7.putExtra("url", "http://www.prajasakti.com/");
                        startActivityForResult(in7, 1);


                        break;

                    case "Suryaa":

                        Intent in8 = new Intent(MainActivity.this, CustomWebview.class);
                        in8.putExtra("url", "http://epaper.suryaa.com/");
                        startActivityForResult(in8, 1);
                        break;

                    case "Manatelangana":
                        Intent in9 = new Intent(MainActivity.this, CustomWebview.class);
                        in9.putExtra("url", "http://www.manatelangana.news/");
                        startActivityForResult(in9, 1);
                        break;

                    case "Samayam":
                        Intent in10 = new Intent(MainActivity.this, CustomWebview.class);
                        in10.putExtra("url", "http://m.telugu.samayam.com/");
                        startActivityForResult(in10, 1);
                        break;

                    case "Namastheandhra":
                        Intent in11 = new Intent(MainActivity.this, CustomWebview.class);
                        in11.putExtra("url", "http://namastheandhra.com/");
                        startActivityForResult(in11, 1);
                        break;


                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the web view (request code 1) lead to an ad; the result code and data
        // are ignored, so backing out of the page still counts.
        if (requestCode == 1) {
            // The order matters because displayInterstitial reads the field that loadInterstitial
            // sets. Right after loading, isLoaded() is normally still false, so the else branch
            // usually runs.
            loadInterstitial();
            displayInterstitial();
        }
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour without calling super, so the activity closes only
        // through YES.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Would you like to close this appplication?");
        // Being cancelable lets back or a touch outside dismiss the dialog, with the same effect
        // as NO.
        builder.setCancelable(true);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Creates a new interstitial with the ad unit id from string resources and starts an
     * asynchronous load; it neither attaches a listener nor shows the ad.
     */
    public void loadInterstitial() {

        interstitial = new InterstitialAd(MainActivity.this);

        interstitial.setAdUnitId(getString(R.string.telugu_webviewback_interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();


        interstitial.loadAd(adRequest);

    }

    public void displayInterstitial() {
        // Shows the ad at once if it has already loaded. Otherwise it replaces the pending ad with
        // another using the same unit id and shows that from onAdLoaded, so the ad appears
        // whenever loading finishes.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {

            AdRequest adRequest = new AdRequest.Builder().build();

            interstitial = new InterstitialAd(MainActivity.this);
            interstitial.setAdUnitId(getString(R.string.telugu_webviewback_interstitial));

            interstitial.loadAd(adRequest);

            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // Reads the field when the callback fires, so it shows whichever ad
                    // interstitial refers to at that moment.
                    interstitial.show();
                }
            });
        }
    }

}
