/*
 * Loads the media store's images once in onCreate and groups them by album into groups. The photo
 * grid adapter and the album spinner share groups, so a spinner position is also the adapter's
 * album index. The selection is held in MyApplication.selectedPhotos, and Next checks its size
 * before opening VideoEditorActivity.
 */
package com.example.demotest.DFOOTRS;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.birthdayvideomaker.photovideomaker.R;
import com.bumptech.glide.Glide;
import com.example.demotest.DFGETRS.PhotoAdapter;
import com.example.demotest.MyApplication;
import com.example.demotest.model.Photo;
import com.example.demotest.model.PhotoGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the device's images album by album in a three-column grid; a tap adds a photo to the
 * selection and Next opens the editor with it.
 */
public class PhotoSelectActivity extends BaseActivity {
    private final ArrayList<PhotoGroup> groups = new ArrayList<>();
    private PhotoAdapter adapter;

    /** Reads the media store's images into one group per album, in the store's newest-first order. */
    private void loadPhotos() {
        // Insertion order is kept, so albums appear in the order of their newest photo.
        Map<String, PhotoGroup> albums = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves groups empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column indexes follow the projection: 0 is the file path and 1 is the album name.
            // Photos whose album name is null share one group under the null key.
            String album = cursor.getString(1);
            PhotoGroup group = albums.get(album);
            if (group == null) {
                group = new PhotoGroup(album);
                albums.put(album, group);
            }
            group.getPhotos().add(new Photo(cursor.getString(0)));
        }
        cursor.close();
        groups.addAll(albums.values());
    }

    public void showMessage(String message) {
        showCustomToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);
        loadPhotos();

        if (!groups.isEmpty()) {
            adapter = new PhotoAdapter(this, Glide.with(this), groups);
            RecyclerView rvPhoto = findViewById(R.id.rv_photo);
            rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
            rvPhoto.setAdapter(adapter);
        }

        Spinner spinnerAlbum = findViewById(R.id.spinner_album);
        // ArrayAdapter shows each group by its toString.
        spinnerAlbum.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, groups));
        spinnerAlbum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.txt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GFJHSMM renders transitions between consecutive photos, so fewer than two would
                // give no frame.
                if (MyApplication.getInstance().selectedPhotos.size() < 2) {
                    showMessage("Select at least 2 photos");
                    return;
                }
                startActivity(new Intent(PhotoSelectActivity.this, VideoEditorActivity.class));
            }
        });
    }
}
