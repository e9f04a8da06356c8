// Stand-in for the unserved JitPack library com.github.tntkhang:full-screen-image-view-library,
// written from the app's calls: ChatActivity starts it with the URI_LIST_DATA extra (a list of
// image urls/uris); it shows them full screen, one page each, loaded with Glide.
package com.github.tntkhang.fullscreenimageview.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class FullScreenImageViewActivity extends Activity {
    public static final String URI_LIST_DATA = "URI_LIST_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> uris = getIntent().getStringArrayListExtra(URI_LIST_DATA);
        final ArrayList<String> images = uris != null ? uris : new ArrayList<>();
        // This stub reads only URI_LIST_DATA and always opens on the first image. The library also
        // takes a start page through IMAGE_FULL_SCREEN_CURRENT_POS.
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PhotoView image = new PhotoView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Glide.with(FullScreenImageViewActivity.this).load(images.get(position))
                        .into((PhotoView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        setContentView(pager);
    }
}
