package com.dorberel.base.utils;

import android.os.Environment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorberel.base.R;
import com.dorberel.base.frag.BaseFragment;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * 选择图片
 */
public class SelectPictureUtils {
    public static final int REQUEST_CAMERA = 1;//启动拍照
    public static final int REQUEST_PICTURE = 2;//启动相册
    public static final int REQUEST_VIDEO = 3;//启动相机视频
    public static final int REQUEST_CAMERA_PICTURE = 4;//启动相册（可拍照）

    /**
     * requestType also becomes the result request code. Values 1, 2 and 4 pick image modes, and
     * any other value opens the video gallery.
     */
    public static void selectPicture(BaseFragment fragment, List<LocalMedia> selectList, int maxSelectNum, int minSelectNum, int requestType, boolean isSelectNum) {
        PictureSelectionModel model;
        // REQUEST_CAMERA goes straight to the camera, so the gallery-only settings below have no
        // visible effect.
        if (REQUEST_CAMERA == requestType) {
            model = PictureSelector.create(fragment)
                    .openCamera(PictureMimeType.ofImage());
        } else if (REQUEST_PICTURE == requestType || REQUEST_CAMERA_PICTURE == requestType) {
            model = PictureSelector.create(fragment)
                    .openGallery(PictureMimeType.ofImage());
        } else {
            model = PictureSelector.create(fragment)
                    .openGallery(PictureMimeType.ofVideo());
        }

        // isSelectNum true means SINGLE selection and false means MULTIPLE.
        model.theme(R.style.picture_default_style)//主题样式设置  具体参考 values/styles
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(minSelectNum)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(isSelectNum ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(REQUEST_VIDEO == requestType || REQUEST_CAMERA_PICTURE == requestType)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(80)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(15)// 视频最大时长 秒 int默认是 0无限制
                .videoMinSecond(10)// 视频最小时长 秒 int 默认是 0无限制
                .recordVideoSecond(15)//视频秒数录制 默认60s int
                .isDragFrame(false)
                .forResult(requestType);//结果回调onActivityResult code
    }

    /***
     * 选择头像
     */
    public static void selectHeadImg(BaseFragment fragment) {
        // Cropping is square at 1:1 with a circular mask. Compressed files go to the folder from
        // getPath.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置  具体参考 values/styles
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频

                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(80)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(15)// 视频最大时长 秒 int默认是 0无限制
                .videoMinSecond(10)// 视频最小时长 秒 int 默认是 0无限制
                .recordVideoSecond(15)//视频秒数录制 默认60s int
                .isDragFrame(true)
                .forResult(REQUEST_CAMERA_PICTURE);//结果回调onActivityResult code
    }

    /**
     * Builds the folder under the external storage root and creates it on each call if it is
     * absent. The path is returned whether or not mkdirs succeeded.
     */
    private static String getPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(path + File.separator + "梭咖图片");
        if (!file.exists()) {//若不存在，创建目录，可以在应用启动的时候创建
            file.mkdirs();
        }
        return file.getPath();
    }

    /***
     * 预览图片
     */
    public static void previewPicture(SwipeBackFragment fragment, int pos, List<LocalMedia> images) {
        PictureSelector.create(fragment)
                .themeStyle(R.style.picture_default_style)//主题样式设置
                .openExternalPreview(pos, images);
    }
}
