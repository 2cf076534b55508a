/*
 * Shows the logged-in user's profile and lets them change avatar, nickname and sex. init fills the
 * avatar, sex and both invite fields once from the user object in UserMgrImpl. The name is re-read
 * in onSupportVisible, so a change written to that shared object elsewhere, such as by
 * UpdateNiceFrag, shows when this screen becomes visible again. Sex edits go through a dialog
 * callback to updateSex. Avatar edits go from SelectPictureUtils through onActivityResult to an
 * upload whose callback updates the image on the UI thread, and each repository call hands its
 * Disposable to addSubscription.
 */
package com.veldanor.moudle.mine.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.dialog.UpdateSexDialogFragment;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.act.UpdateNiceActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.network.UploadUtils;
import com.veldanor.repo.ZMRepo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.SelectPictureUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.LoadingView;
import com.dorberel.base.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

@LayoutRes(resId = R.layout.frag_user_info)
public class UserInfoFrag extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.iv_head)
    RoundImageView ivHead;

    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;

    @BindView(R.id.ll_invite_my_code)
    LinearLayout llInviteMyCode;

    @BindView(R.id.ll_nice)
    LinearLayout llNice;

    @BindView(R.id.ll_sex)
    LinearLayout llSex;

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    @BindView(R.id.tv_invite_my_code)
    TextView tvInviteMyCode;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    Unbinder unbinder;

    @Override
    protected String getTitle() {
        return "个人资料";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Without a user these views keep their layout defaults. Both invite fields turn a null or
        // empty code into "" before setText.
        if (UserMgrImpl.getInstance().getUser() != null) {
            BitmapHelper.bind(ivHead, UserMgrImpl.getInstance().getUser().getUser_pic(), R.mipmap.ic_default_head);
            tvSex.setText(UserMgrImpl.getInstance().getUser().getUser_sex());
            tvInviteCode.setText(TextUtils.isEmpty(UserMgrImpl.getInstance().getUser().getInvite_code())?"":UserMgrImpl.getInstance().getUser().getInvite_code());
            tvInviteMyCode.setText(!TextUtils.isEmpty(UserMgrImpl.getInstance().getUser().getInvite_user())?UserMgrImpl.getInstance().getUser().getInvite_user():"");
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (UserMgrImpl.getInstance().getUser() != null) {
            tvName.setText(UserMgrImpl.getInstance().getUser().getUser_name());
        }
    }

    @OnClick({R.id.iv_head, R.id.ll_nice, R.id.ll_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The picked image comes back through onActivityResult, not here.
                SelectPictureUtils.selectHeadImg(this);
                break;
            case R.id.ll_nice:
                startActivity(new Intent(getContext(), UpdateNiceActivity.class));
                break;
            case R.id.ll_sex:
                // Takes a dialog from getInstance and gives it a callback that forwards the chosen
                // type to updateSex, so the label changes only after the server call returns a
                // result.
                UpdateSexDialogFragment.getInstance().setCallback(new UpdateSexDialogFragment.OnClickCallback() {
                    @Override
                    public void update(int type) {
                        updateSex(type);
                    }
                }).show(getFragmentManager(), "");
                break;
            default:
        }
    }

    /**
     * 修改性别
     */
    private void updateSex(int type) {

        // Sends the chosen type. On a non-null result the sex label is rewritten locally through
        // getSex instead of re-fetching the profile, and the shared user object is not touched.
        ZMRepo.getInstance().getMineRepo().setSex(type).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                if (entity == null) return;
                tvSex.setText(getSex(type));
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }


    /**
     * Maps a sex code to its label: 1 is male, 2 is female, and 0 or any other value gives the
     * undisclosed label, so 7 shows the same as 0.
     */
    private String getSex(int type) {

        switch (type) {
            case 0:
                return "保密";
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "保密";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result carrying data is treated as a picture
        // selection. Only the first item is used: its cropped path is uploaded under the form
        // field user_pic, and the loading view is shown once the upload has been started.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!ListUtils.isEmpty(selectList)) {
                UploadUtils.uploadFile("/user/user/upload-user-pic","user_pic",selectList.get(0).getCutPath(),callback);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.start();
            }
        }
    }

    /**
     * Created along with the fragment, so one instance serves every upload. Both branches move
     * their work to the UI thread through the activity. They return early if the activity is gone
     * or ivHead is null, and ivHead is null after ButterKnife unbinds the views in onDestroyView.
     */
    UploadUtils.RequestCallback callback = new UploadUtils.RequestCallback() {
        @Override
        public void success(String message) {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ivHead == null) return;
                    // The success message string is what gets bound as the new avatar source.
                    BitmapHelper.bind(ivHead, message, R.mipmap.ic_default_head);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        loadingView.stop();
                    }
                }
            });
        }

        @Override
        public void fail(int errorCode, String error) {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ivHead == null) return;
                    // An empty error triggers a profile reload so the avatar shows what the server
                    // now holds; otherwise the error text is shown. The loading view is hidden in
                    // both cases.
                    if (TextUtils.isEmpty(error)) {
                        requestDatas();
                    } else {
                        CmToast.show(getContext(), error);
                    }

                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        loadingView.stop();
                    }

                }
            });
        }
    };

    /**
     * 请求数据
     */
    private void requestDatas() {
        // Fetches the profile but only rebinds the avatar from it; the other fields and the shared
        // user object stay as they are.
        ZMRepo.getInstance().getMineRepo().getUserDetail().subscribe(new RxSubscribe<UserEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(UserEntity entity) {
                if (entity == null) return;
                BitmapHelper.bind(ivHead, entity.getUser_pic(), R.mipmap.ic_default_head);
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }


    @Override
    public void onDestroy() {
        // Stops the loading animation before the base class tears down, in case an upload was
        // still running.
        if (loadingView != null) {
            loadingView.stop();
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
