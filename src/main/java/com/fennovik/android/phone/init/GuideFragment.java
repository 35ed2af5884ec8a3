/*
 * Shows one guide image as the background of a plain ImageView, taken from a drawable resource id
 * or from a caller-supplied Bitmap that the fragment recycles when destroyed.
 */
package com.fennovik.android.phone.init;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint("ValidFragment")
public class GuideFragment extends Fragment {

    public int imageResId;
    public Bitmap bitmap;

    /** Used when the fragment is recreated; the image id comes back from the arguments. */
    public GuideFragment() {
    }

    /**
     * Also stores the id in the arguments, so a fragment rebuilt by the framework through the
     * empty constructor can read it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public GuideFragment(int resId) {
        this.imageResId = resId;
        Bundle args = new Bundle();
        args.putInt("imageResId", resId);
        setArguments(args);
    }

    /**
     * The bitmap is kept only in the field, not in the arguments.
     */
    public GuideFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            imageResId = getArguments().getInt("imageResId");
        }
        ImageView imageView = new ImageView(getActivity());

        BitmapFactory.Options opt = new BitmapFactory.Options();

        // With this flag the decode fills only the size fields of opt and allocates no pixels.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.getResources(),
                imageResId, opt);

        // A supplied bitmap takes precedence over the resource id.
        if (bitmap != null){
            // 经处理过的Bitmap
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            imageView.setBackgroundDrawable(bd);
        }else{
            // 未经处理过的drawable / bitmap:
            imageView.setBackgroundResource(imageResId);
        }


        return imageView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Recycling frees the pixel memory, so the caller must not draw this bitmap after the
        // fragment is destroyed.
        if (bitmap != null){
            bitmap.recycle();
        }
    }

}
