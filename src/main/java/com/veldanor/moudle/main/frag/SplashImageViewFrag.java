/*
 * One page of the pager built in SplashFrag. newInstance stores a page index in the arguments,
 * init shows the matching image from imgs, and a tap on the last page opens MainActivity and
 * finishes the host activity.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.main.act.MainActivity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

@LayoutRes(resId = R.layout.imageview)
public class SplashImageViewFrag extends BaseFragment {
    private static final String EXTRA_POSITION = "extra_position";

    @BindView(R.id.iv_img)
    ImageView ivImg;

    private int position;

    /**
     * Indexed by position. Its length decides which page counts as last, index 2 here.
     */
    private int[] imgs = new int[]{R.mipmap.ic_splash_one, R.mipmap.ic_splash_two, R.mipmap.ic_splash_three};

    public static SplashImageViewFrag newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_POSITION, position);
        SplashImageViewFrag fragment = new SplashImageViewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        position = getArguments().getInt(EXTRA_POSITION);

        // An index outside 0 to imgs.length minus 1 leaves the image unset instead of throwing.
        if (position < 0 || position >= imgs.length) return;
        ivImg.setImageResource(imgs[position]);
    }


    @OnClick({R.id.iv_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // Taps on earlier pages do nothing; only index imgs.length minus 1 navigates.
                if (position == imgs.length - 1) {
                    if (getActivity() == null) return;
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
        }
    }
}
