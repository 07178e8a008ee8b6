/*
 * Builds the list once in onCreate from the folder_name folder on external storage. The files and
 * their shown names are kept in two lists in the same order.
 */
package com.example.demotest.DFOOTRS;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.birthdayvideomaker.photovideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the saved videos of the app folder, newest first; a tap opens VideoShareActivity with it.
 */
public class MyCreationActivity extends BaseActivity {
    private final List<File> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);

        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.folder_name)).listFiles();
        // listFiles returns null when the folder is missing or unreadable, and the list then stays
        // empty.
        if (files != null) {
            for (File file : files) {
                // Lower-casing also accepts names ending in .MP4.
                if (file.getName().toLowerCase().endsWith(".mp4")) {
                    videos.add(file);
                }
            }
        }
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped so that larger modification times sort first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCreationActivity.this, VideoShareActivity.class);
                // position indexes videos because names was built from it in the same order.
                intent.putExtra("url", videos.get(position).getAbsolutePath());
                startActivity(intent);
            }
        });
    }
}
