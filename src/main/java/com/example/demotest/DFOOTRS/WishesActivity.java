/*
 * Shows wish strings from the "wishes" node of the Firebase Realtime Database in a RecyclerView,
 * with a banner ad, a no-internet panel that has a retry button, and a back button. setup wires
 * the adapter to the wishes list and calls refreshWishes. When the device is online, refreshWishes
 * shows the loading dialog and attaches a value listener whose callbacks dismiss the dialog and
 * either refill the list or show the retry panel. When it is offline, the panel appears at once,
 * and tapping retry runs the same check again.
 */
package com.example.demotest.DFOOTRS;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.birthdayvideomaker.photovideomaker.R;
import com.example.demotest.DFGETRS.WishAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class WishesActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * This same list object is handed to WishAdapter and then cleared and refilled in place, never
     * reassigned.
     */
    private List<String> wishes = new ArrayList<>();
    private WishAdapter adapter;
    private AdView adView;
    private DatabaseReference database;
    /**
     * Holds only the most recently added listener, which onDestroy removes.
     */
    private ValueEventListener wishesListener;

    private void initAds() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void refreshWishes() {
        // Reassigned on every refresh, before the online check, so database is set whenever
        // wishesListener is.
        database = FirebaseDatabase.getInstance().getReference();

        if (isOnline()) {
            rvMsg.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);

            // The dialog cannot be cancelled by the user; only the listener's onDataChange or
            // onCancelled dismisses it.
            loadingDialog.show();
            loadWishes();
        } else {
            rvMsg.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void loadWishes() {
        // A new listener is added on each online refresh and removed in onDestroy. onDataChange
        // replaces the list with the snapshot's wishes each time the data changes.
        wishesListener = database.getRoot().child("wishes").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                loadingDialog.dismiss();
                // A failed read says why and offers the retry panel.
                showCustomToast(databaseError.getMessage());
                rvMsg.setVisibility(View.GONE);
                llNoInternet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                loadingDialog.dismiss();
                wishes.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each child's value is converted with toString and added in the snapshot's
                    // child order.
                    wishes.add(snapshot.getValue().toString());
                }
                // A full refresh, because the whole list has been replaced.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setup() {
        initAds();

        adapter = new WishAdapter(this, wishes);
        rvMsg.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMsg.setItemAnimator(new DefaultItemAnimator());
        rvMsg.setAdapter(adapter);

        // Must run after the adapter is assigned, because the onDataChange callback calls
        // adapter.notifyDataSetChanged().
        refreshWishes();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kkkk);
        ButterKnife.bind(this);

        setup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();
        // database is non-null here because refreshWishes assigns it before any listener is added.
        if (wishesListener != null) database.getRoot().child("wishes").removeEventListener(wishesListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    /**
     * Retry runs the full online check again. The back icon behaves like the system back button.
     */
    @OnClick({R.id.txt_retry, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_retry:
                refreshWishes();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
