/*
 * Shows and edits the signed-in user's profile. At setup it clears four cached preference keys,
 * fetches the profile from the server, fills the views and writes the fetched values back into
 * those keys. When the user comes back to this screen, onRestart shows whatever the keys hold at
 * that moment. Saving sends the keys together with the avatar URL in headimage. The avatar flow
 * goes from camera or gallery to the system cropper, then to a compressed file upload whose
 * returned URL replaces headimage, so a new avatar reaches the profile only when save runs after a
 * successful upload.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.CommSubmitFileUtils;
import application.mxq.com.mxqapplication.utils.ImageTool.ImageManager;
import application.mxq.com.mxqapplication.utils.ImageUtils;
import application.mxq.com.mxqapplication.utils.OkHttpClientManager;
import application.mxq.com.mxqapplication.utils.PermissionHelper;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import application.mxq.com.mxqapplication.utils.ToolUtils;
import application.mxq.com.mxqapplication.widget.CircleImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sample.drawpassword.util.Md5Utils;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity {
    @Bind(R.id.image_info_pic)
    CircleImageView imageInfoPic;
    @Bind(R.id.layout_info_pic)
    RelativeLayout layoutInfoPic;
    @Bind(R.id.username_text)
    TextView usernameText;
    @Bind(R.id.layout_info_username)
    RelativeLayout layoutInfoUsername;
    @Bind(R.id.diploma_text)
    TextView diplomaText;
    @Bind(R.id.layout_diploma)
    RelativeLayout layoutDiploma;
    @Bind(R.id.perfession_text)
    TextView perfessionText;
    @Bind(R.id.layout_perfession)
    RelativeLayout layoutPerfession;
    @Bind(R.id.earn_text)
    TextView earnText;
    @Bind(R.id.layout_earn)
    RelativeLayout layoutEarn;
    @Bind(R.id.btn_info_save)
    Button btnInfoSave;
    @Bind(R.id.layout_info_nickname)
    RelativeLayout mLayoutNickname;


    /**
     * Request code for the runtime camera permission: permissionsCheck sends it out and
     * onRequestPermissionsResult matches it to resume capture.
     */
    public static final int CAMERA_RESULT_CODE = 13;
    public static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    private PermissionHelper mPermissionHelper;

    protected Context context = this;

    /**
     * The index order matters: the dialog's which value 0 starts the camera path and 1 starts the
     * gallery path.
     */
    String[] options = {"拍照", "从相册里选择"};
    /**
     * Avatar URL that setPersonData sends. It starts empty and is set by the profile fetch or by a
     * successful avatar upload, whichever happens last.
     */
    String headimage = "";

    /**
     * Runs when the user comes back from the screens opened by the row clicks, rereading the
     * cached keys so that edits stored in them show up. A missing key is displayed as blank.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The nickname is cached under the s_username key, not under a nickname key.
        mNickname_Text.setText(PreferenceUtils.getPrefString(context, "s_username", ""));
        diplomaText.setText(PreferenceUtils.getPrefString(context, "s_xueli", ""));
        perfessionText.setText(PreferenceUtils.getPrefString(context, "s_zhiye", ""));
        earnText.setText(PreferenceUtils.getPrefString(context, "s_earn", ""));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_persnalinfo);
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("个人资料");
    }

    @Override
    public void bodymethod() {
        // Clearing the cache before fetching means a save can only send values from this session's
        // fetch or later edits. If the fetch fails, onError disables the save button.
        PreferenceUtils.removeString(context, "s_username");
        PreferenceUtils.removeString(context, "s_xueli");
        PreferenceUtils.removeString(context, "s_zhiye");
        PreferenceUtils.removeString(context, "s_earn");
        // The request is asynchronous, so the views and cache keys fill in after bodymethod
        // returns.
        _getPersonInfo();
        mLayoutNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到昵称修改的界面
                startActivity(new Intent(context, CorrectUsernameActivity.class));
            }
        });
    }

    @OnClick({R.id.layout_info_pic, R.id.layout_info_username, R.id.layout_diploma, R.id.layout_perfession, R.id.layout_earn, R.id.btn_info_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_info_pic:
                new AlertDialog.Builder(context)
                        .setTitle("请设置您的头像")
                        .setItems(options, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        //拍照上传
                                        mPermissionHelper = new PermissionHelper(context);
                                        // If the permission is already held, the camera opens at
                                        // once. Otherwise the result arrives in
                                        // onRequestPermissionsResult under CAMERA_RESULT_CODE.
                                        boolean isCanCamera = mPermissionHelper.checkPermission(CAMERA_PERMISSION);
                                        if (isCanCamera) {
                                            capture();
                                        } else {
                                            mPermissionHelper.permissionsCheck(CAMERA_PERMISSION, CAMERA_RESULT_CODE);
                                        }
                                        break;
                                    case 1:
                                        //通过相册选择，并裁剪后上传
                                        Intent intentFromGallery = new Intent();
                                        intentFromGallery.setType("image/*"); // 设置文件类型
                                        intentFromGallery
                                                .setAction(Intent.ACTION_GET_CONTENT);
                                        // The picked image comes back under 1001 and goes straight
                                        // to the cropper.
                                        startActivityForResult(intentFromGallery, 1001);
                                        break;
                                }

                            }
                        }).show();
                break;
            case R.id.layout_diploma:
                startActivity(new Intent(context, XueliActivity.class));
                break;
            case R.id.layout_perfession:
                startActivity(new Intent(context, JobListActivity.class));
                break;
            case R.id.layout_earn:
                startActivity(new Intent(context, EarnActivity.class));
                break;
            case R.id.btn_info_save:
                setPersonData();
                break;
        }
    }

    @Bind(R.id.nickname_text)
    TextView mNickname_Text;

    public void _getPersonInfo() {
        String url = "https://www.pocket.example/appapi/user/i/" + PreferenceUtils.getPrefString(context, "uid", "");
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                //资料未取到时不能保存，以免空的资料覆盖服务器上的资料
                btnInfoSave.setEnabled(false);
                Toast.makeText(context, "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                try {
                    // Expects {"info":{account, nickname, headimg, detailed:{education_level,
                    // major, remark}}}. getString and getJSONObject throw on a missing key, which
                    // skips every later step, so a response without "detailed" leaves the three
                    // detail keys empty.
                    JSONObject obj = new JSONObject(s).getJSONObject("info");
                    usernameText.setText(obj.getString("account"));
                    mNickname_Text.setText(obj.getString("nickname"));

                    headimage = obj.getString("headimg");
                    ImageUtils.setImageFormUri(headimage, imageInfoPic, R.mipmap.ic_user_pic);
                    //存取一份数据到本地，以便于后期上传的时候使用
                    PreferenceUtils.setPrefString(context, "s_username", obj.getString("nickname"));
                    JSONObject ret = obj.getJSONObject("detailed");
                    diplomaText.setText(ret.getString("education_level"));
                    perfessionText.setText(ret.getString("major"));
                    earnText.setText(ret.getString("remark"));
                    // These cached values, and not the TextViews, are what setPersonData sends.
                    PreferenceUtils.setPrefString(context, "s_xueli", ret.getString("education_level"));
                    PreferenceUtils.setPrefString(context, "s_zhiye", ret.getString("major"));
                    PreferenceUtils.setPrefString(context, "s_earn", ret.getString("remark"));
                } catch (Exception e) {
                    // A parse failure is only printed, and the save button stays enabled, unlike
                    // the onError path.
                    e.printStackTrace();
                }
            }
        });
    }

    public void setPersonData() {
        // Every field comes from the preference cache, so whatever the sub-screens or the fetch
        // last wrote there is what gets submitted.
        String uid = PreferenceUtils.getPrefString(context, "uid", "");
        String nickname = PreferenceUtils.getPrefString(context, "s_username", "");
        String edu = PreferenceUtils.getPrefString(context, "s_xueli", "");
        String major = PreferenceUtils.getPrefString(context, "s_zhiye", "");
        String wages = PreferenceUtils.getPrefString(context, "s_earn", "");
        // The request signature is the MD5 of the uid followed by a fixed suffix. It does not
        // cover the field values.
        String sign = new Md5Utils().toMd5(uid + "SIGN_SALT_PLACEHOLDER", "");
        Map<String, String> map = new HashMap<String, String>();
        // A form field names PUT as the method. No file list is passed, so only these text fields
        // go to the server.
        map.put("_method", "PUT");
        map.put("nickname", nickname);
        map.put("education_level", edu);
        map.put("major", major);
        map.put("remark", wages);
        map.put("headimg", headimage);
        map.put("sign", sign);
        ToolUtils.showProgressDialog(context);
        CommSubmitFileUtils.submitFile("https://www.pocket.example/appapi/user/i/" + uid, map, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                try {
                    JSONObject object = new JSONObject(stringResponseInfo.result);
                    boolean flag = object.getBoolean("return");
                    // The dialog is closed before finish(). The server's returninfo message is
                    // shown whether or not "return" is true, so a rejected save keeps the user on
                    // this screen with that message.
                    ToolUtils.closeProgressDialog();
                    if (flag) {
                        finish();
                    }
                    Toast.makeText(context, object.getString("returninfo"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The failure is reported with the same text as a parse error.
                Log.e("e", e.getMessage());
                Toast.makeText(context, "服务器返回数据异常，解析数据失败", Toast.LENGTH_SHORT).show();
                ToolUtils.closeProgressDialog();
            }
        });
    }

    protected File mImageFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An early return on cancel keeps a backed-out camera, gallery or crop step from starting
        // the next step.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            //如果是直接从相册获取
            case 1001:
                startPhotoZoom(data.getData());
                break;
            //如果是调用相机拍照时
            case 1003:
                // When EXTRA_OUTPUT was given, a camera app may return no intent. In that case the
                // photo is read back from the fixed file path.
                if (data != null) {
                    startPhotoZoom(data.getData());
                } else {
                    File picture = new File("/mnt/sdcard/mxq_image.jpg");
                    startPhotoZoom(Uri.fromFile(picture));
                }

                break;
            //取得裁剪后的图片
            case 1002:
                // Because the crop was started with return-data true, the cropped bitmap arrives
                // in the extras under "data".
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    String img_path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    FileOutputStream out = null;
                    try {
                        // Overwrites the same file that capture writes, at JPEG quality 80. The
                        // stream is closed in finally even when writing fails.
                        out = new FileOutputStream(img_path + "/mxq_image.jpg");
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, out);// 把数据写入文件
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    File image = new File(img_path + "/mxq_image.jpg");
                    try {
                        ImageManager imageManager = new ImageManager(context);
                        // The file is recompressed at quality 70. If that throws, the file written
                        // above, at quality 80, is the one uploaded.
                        image = imageManager.compressImage(image, 70);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The preview comes from the in-memory bitmap, so it appears even if the
                    // upload later fails.
                    imageInfoPic.setImageBitmap(photo);

                    ArrayList<File> fileList = new ArrayList<File>();
                    fileList.add(image);
                    //上传头像并更新
                    String url = "https://www.pocket.example/appapi/user/i/up-headimg/pics";
                    //上传头像
                    uploadheadimage(url, fileList);
                }
                break;
        }


    }

    /**
     * Always returns the same path, so each capture overwrites the previous photo.
     */
    private File nextFile() {
        String path = Environment.getExternalStorageDirectory() + "/mxq_image.jpg";
        return new File(path);
    }

    // 拍照
    public void capture() {
        File imageFile = nextFile();
        mImageFile = imageFile;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera app to write the photo to this file. The result returns
        // under 1003.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        startActivityForResult(intent, 1003);
    }

    /**
     * 剪裁图片
     * 系统操作图片剪裁操作
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP"); // 剪裁
        intent.setDataAndType(uri, "image/*"); // 设置数据和类型
        intent.putExtra("crop", "true"); // 设置可裁剪
        intent.putExtra("aspectX", 1); // X方向上的比例
        intent.putExtra("aspectY", 1); // Y方向上的比例
        // Produces a square 1:1 crop of 150 by 150 pixels, which is small enough to return inside
        // the intent extras as the bitmap read under 1002.
        intent.putExtra("outputX", 150); // 裁剪区的宽
        intent.putExtra("outputY", 150); // 裁剪区的高
        intent.putExtra("return-data", true); // 是否将数据保留在Bitmap中返回
        startActivityForResult(intent, 1002); // 打开剪裁窗口
    }

    // 处理权限申请的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_RESULT_CODE:
                // An empty grantResults array means the request was interrupted, and it is treated
                // as a denial, which opens the app's settings screen so the permission can be
                // granted there.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 获取到权限，作相应处理
                    capture();
                } else {
                    // 没有获取到权限，做特殊处理
                    mPermissionHelper.startAppSettings();
                }
                break;

            default:
                break;
        }
    }

    //上传头像
    public void uploadheadimage(String strurl, ArrayList<File> filelist) {
        // The text field map is empty, so the files alone are sent under the form field "pics".
        ToolUtils.showProgressDialog(context);
        Map<String, String> map = new HashMap<String, String>();

        CommSubmitFileUtils.submitFile(strurl, map, filelist, "pics", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                try {
                    JSONObject object = new JSONObject(stringResponseInfo.result);
                    JSONObject info = object.getJSONObject("info");
                    // The new URL goes into headimage for the next save and is also cached under
                    // head_img.
                    headimage = info.getString("url");
                    Toast.makeText(context, "上传头像成功，请点击保存按钮保存头像", Toast.LENGTH_SHORT).show();
                    PreferenceUtils.setPrefString(context, "head_img", headimage);
                    // The progress dialog is closed on success, on parse error and on failure, so
                    // none of these paths leaves it open.
                    ToolUtils.closeProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToolUtils.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                ToolUtils.closeProgressDialog();
            }
        });
    }
}
