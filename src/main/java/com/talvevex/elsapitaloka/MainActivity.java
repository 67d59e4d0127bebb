/*
 * Builds one row map per track from MyData's parallel arrays, shows the rows through a
 * SimpleAdapter, and on a tap starts DetailHijaiyahActivity with that track's name and its
 * MyData.id_ value as extras.
 */
package com.talvevex.elsapitaloka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists MyData's tracks and opens the player on the tapped one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<Map<String, Object>> daftar = new ArrayList<>();
        // The loop is bounded by nameArray alone, so drawableArray and versionArray must be at
        // least as long, or a row lookup throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < MyData.nameArray.length; i++) {
            Map<String, Object> baris = new HashMap<>();
            baris.put("gambar", MyData.drawableArray[i]);
            baris.put("nama", MyData.nameArray[i]);
            baris.put("versi", MyData.versionArray[i]);
            daftar.add(baris);
        }

        ListView listLagu = findViewById(R.id.list_lagu);
        // The key array and the view-id array pair up by index: "gambar" fills img_lagu, "nama"
        // fills txt_nama and "versi" fills txt_versi.
        listLagu.setAdapter(new SimpleAdapter(this, daftar, R.layout.item_lagu,
                new String[]{"gambar", "nama", "versi"},
                new int[]{R.id.img_lagu, R.id.txt_nama, R.id.txt_versi}));
        listLagu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailHijaiyahActivity.class);
                // Rows were added in array order, so the list position indexes MyData directly;
                // MainActivityTest expects position 4 to send EXTRA_SUARA 5.
                intent.putExtra("EXTRA_JUDUL", MyData.nameArray[position]);
                // The detail side reads EXTRA_SUARA as an int, so the value is cast before it is
                // put.
                intent.putExtra("EXTRA_SUARA", (int) MyData.id_[position]);
                startActivity(intent);
            }
        });
    }
}
