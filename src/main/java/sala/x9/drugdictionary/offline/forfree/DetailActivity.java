/*
 * Shows the full record of one drug, looked up by the "id" string in the starting intent, and
 * offers a full-screen ad when the user leaves. onCreate first binds every section view, then
 * fills the views from the local data adapter, then starts loading the ad, so setData depends on
 * getControl having run. Each section except the about text is hidden when its value is empty, and
 * the drug's name becomes the action bar title. Going back either shows the loaded ad and closes
 * the screen once the ad is dismissed, or closes the screen at once.
 */
package sala.x9.drugdictionary.offline.forfree;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import sala.x9.drugdictionary.offline.forfree.Datalocal.Drug_DataAdapter;
import sala.x9.drugdictionary.offline.forfree.Model.Drug;

public class DetailActivity extends AppCompatActivity
{

    /**
     * Each layout wraps one section, so hiding it removes that whole section, while the matching
     * TextView holds the section's text.
     */
    LinearLayout layoutAbout, layoutUses,layoutHow,layoutSide,layoutPrecaution,
            layoutInteraction,layoutMissed,layoutStorage,layoutParent;
    TextView tvAbout, tvUses,tvHow,tvSide,tvPrecaution,
            tvInteraction,tvMissed,tvStorage,tvParent;

    /**
     * Created in onCreate by loadAds, so onBackPressed can rely on it being set.
     */
    InterstitialAd interstitialAd=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        getControl();
        setData();
        loadAds();
    }

    private void getControl()
    {

        // Shows the up arrow, whose press arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layoutAbout = findViewById(R.id.layoutAbout);
        layoutUses = findViewById(R.id.layoutUses);
        layoutHow = findViewById(R.id.layoutHow);
        layoutSide = findViewById(R.id.layoutSide);
        layoutPrecaution = findViewById(R.id.layoutPrecaution);
        layoutInteraction = findViewById(R.id.layoutInteraction);
        layoutMissed = findViewById(R.id.layoutMissed);
        layoutStorage = findViewById(R.id.layoutStorage);
        layoutParent = findViewById(R.id.layoutParent);

        tvAbout = findViewById(R.id.tvAbout);
        tvUses = findViewById(R.id.tvUses);
        tvHow = findViewById(R.id.tvHow);
        tvSide = findViewById(R.id.tvSide);
        tvPrecaution = findViewById(R.id.tvPrecaution);
        tvInteraction = findViewById(R.id.tvInteraction);
        tvMissed = findViewById(R.id.tvMissed);
        tvStorage = findViewById(R.id.tvStorage);
        tvParent = findViewById(R.id.tvParent);
    }

    /**
     * Opens the local data adapter, reads one drug and closes the adapter again. If no drug
     * matches the id, the views keep their layout defaults and the title is not set.
     */
    private void setData() {
        //Get Drug Info
        Drug_DataAdapter adapter = new Drug_DataAdapter(this);
        // The calls run in this order: create, open, look up, and close at the end of this method
        // whether or not a drug was found.
        adapter.createDatabase();
        adapter.open();
        Drug drug = adapter.getDrug(getIntent().getStringExtra("id"));
        if (drug != null) {
            restoreActionBar(drug.getName());
            tvAbout.setText(drug.getAbout());
            tvUses.setText(drug.getUse());
            tvHow.setText(drug.getHow());
            tvSide.setText(drug.getSide());
            tvPrecaution.setText(drug.getPrecaution());
            tvInteraction.setText(drug.getInteraction());
            tvMissed.setText(drug.getMissed());
            tvStorage.setText(drug.getStorage());
            tvParent.setText(drug.getParent());

            //set layout hide
            if (TextUtils.isEmpty(drug.getUse())){
                layoutUses.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(drug.getHow())){
                layoutHow.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(drug.getSide())){
                layoutSide.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(drug.getPrecaution())){
                layoutPrecaution.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(drug.getInteraction())){
                layoutInteraction.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(drug.getMissed())){
                layoutMissed.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(drug.getStorage())){
                layoutStorage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(drug.getParent())){
                layoutParent.setVisibility(View.GONE);
            }
            //change font
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times_new_roman.ttf");
            tvAbout.setTypeface(font);
            tvUses.setTypeface(font);
            tvHow.setTypeface(font);
            tvSide.setTypeface(font);
            tvPrecaution.setTypeface(font);
            tvInteraction.setTypeface(font);
            tvMissed.setTypeface(font);
            tvStorage.setTypeface(font);
            tvParent.setTypeface(font);

        }
        adapter.close();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen directly, without the ad that a back press can show.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public void restoreActionBar(String str) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(str);
    }

    void loadAds(){
        interstitialAd = new InterstitialAd(this);
        // The ad unit comes from a string resource. Loading is asynchronous, so the ad may not be
        // ready when the user goes back.
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_full));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed()
    {
        // If the ad has loaded, the screen stays open until the ad is closed, and the listener
        // then finishes it. Otherwise the screen finishes at once.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed()
                {
                    super.onAdClosed();
                    finish();
                }
            });
        }else {
            finish();
        }
    }

}
