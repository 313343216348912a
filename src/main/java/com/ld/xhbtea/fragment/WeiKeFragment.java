/*
 * Shows a paged grid of videos from the server, either the user's own list (sent with an empty
 * roomID) or one classroom's, as the stored ISMyWeiKe value picks. Each cell's button copies that
 * item's id, title, abstract, cover and position into fields read by the later menu, share, edit
 * and delete steps. A new cover goes from camera or gallery into a saved file and a multipart POST
 * on a worker thread; the returned URL waits in picUrl until submitRecTitle sends it. Replies
 * carry a flag: "0" is success, and most handlers answer "2" by clearing the stored UID and
 * opening login.
 */
package com.ld.xhbtea.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.NetworkOnMainThreadException;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ld.xhbtea.App;
import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.CaseVideoPlayerActivity;
import com.ld.xhbtea.activity.ChooseClassroomActivity;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.im.views.photoview.PicUtil;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.receiver.MyIUiListener;
import com.ld.xhbtea.response.DelRecVideosResponse;
import com.ld.xhbtea.response.GetRECVideosResponse;
import com.ld.xhbtea.response.SmtVDForSharedResponse;
import com.ld.xhbtea.response.SubmitRecResponse;
import com.ld.xhbtea.response.SubmitRecTitleResponse;
import com.ld.xhbtea.response.UploadPicsResponse;
import com.ld.xhbtea.utils.PhotoUtils;
import com.ld.xhbtea.utils.PicUtils;
import com.ld.xhbtea.utils.ToastUtils;
import com.ld.xhbtea.utils.Util;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.BaseDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class WeiKeFragment extends BaseFragment {
    /**
     * Session values and mode are read once from Utils storage in onCreateView. Only an isMyWeiKe
     * equal to "MyWeiKe" selects the personal list; any other value, null included, selects the
     * classroom named by roomID.
     */
    private String uid;
    private String token;
    private String t;
    private String isMyWeiKe;
    private String roomID;
    /**
     * Shared by the item click and the share-to-classroom button; each builds a fresh Intent here
     * before starting its activity.
     */
    private Intent intent;

    /**
     * Backing list for gvVideoAdapter. Each successful page is appended at the end and a delete
     * removes one entry in place, so grid positions match positions in this list and mPosition
     * indexes into it.
     */
    private List<GetRECVideosResponse.ListsBean> caseVideosList;

    @Bind(R.id.gv_casevideo)
    PullToRefreshGridView gvCasevideo;

    //设置页面弹出框
    private PopupWindow sendVideoPopupWindow;
    private PopupWindow editVideoMsgPopupWindow;
    private PopupWindow changeTitlePopupWindow;
    private PopupWindow sharePopupWindow;
    /**
     * Cover chooser. onActivityResult dismisses it when a camera or gallery image comes back OK,
     * and showChangePicPopupWindow, the only place that sets it, is where both of those requests
     * are started from.
     */
    private PopupWindow ctxpop;

    private LinearLayout myWeikeActivity;
    private LinearLayout classroomWeiKeActivity;
    private LinearLayout showSharePop;
    /**
     * Cover image view of the edit popup currently shown; showEditVideoMsgPop sets it and showPic
     * loads the picked image into it after an upload.
     */
    private ImageView ivSCFM;

    /**
     * The video picked through a cell's button. Its values are copied here because the share and
     * edit popups read these members instead of taking arguments.
     */
    private String videoTitle;
    private String videoID;
    private String videoSM;
    private String videoHeadPic;
    /**
     * Delete payload built in the confirm handler with the id wrapped in pipes; emptied again
     * after a successful delete.
     */
    private String videoIDs;
    /**
     * Empty-list tip: a successful reply whose Count is the string "0" shows it, any other
     * successful reply hides it.
     */
    @Bind(R.id.ll_ts)
    LinearLayout llTs;
    /**
     * mPage is the total page count derived from the server's Count at 20 items per page. p is the
     * last page loaded and starts at 1.
     */
    private int mPage;
    private int p = 1;

    /**
     * Held in a field so the delete reply can dismiss it; each delete request replaces it with a
     * new dialog.
     */
    private BaseDialog baseDialog;
    /**
     * Fallback summary used by all four WeChat and QQ share paths when the video's abstract is
     * empty.
     */
    String videoDescription = "小书本，在线教育领先的视频工具。";
    /**
     * WeChat scene for the chat share; the timeline share uses the next field. Both are copied
     * into SendMessageToWX.Req.scene.
     */
    private int mTargetSceneSession = SendMessageToWX.Req.WXSceneSession;
    private int mTargetSceneTimeline = SendMessageToWX.Req.WXSceneTimeline;
    /**
     * Receives QQ share callbacks, both from the share calls and when onActivityResult hands QQ
     * results back to the SDK.
     */
    MyIUiListener mIUiListener = new MyIUiListener();
    private Tencent mTencent;
    /**
     * Side in pixels of the WeChat thumbnail; covers are scaled to 150 by 150, so a non-square
     * cover is stretched.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Index in caseVideosList of the cell whose button was tapped last; a successful delete
     * removes that entry and a successful edit rewrites it.
     */
    private int mPosition;
    /**
     * Delete and title requests in flight. They are cancelled when the view goes, because their
     * callbacks use the activity.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Binds views first, since the adapter and listener calls below use gvCasevideo, then reads
     * the session values and starts loading page 1. caseVideosList is created before that request
     * because its reply appends to the list.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_weike, container, false);
        ButterKnife.bind(this, view);
        uid = Utils.getValue(getActivity(), "UID");
        token = Utils.getValue(getActivity(), "TOKEN");
        t = Utils.getValue(getActivity(), "t");
        roomID = Utils.getValue(getActivity(), "roomID");
        isMyWeiKe = Utils.getValue(getActivity(), "ISMyWeiKe");
        // QQ SDK instance used by the two QQ share buttons in showShare.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        caseVideosList = new ArrayList<>();
        // Page numbers are sent as strings; the personal list is requested with an empty roomID.
        if ("MyWeiKe".equals(isMyWeiKe)) {
            getRECVideos(uid, token, "", "1");
        } else {
            getRECVideos(uid, token, roomID, "1");
        }
        gvCasevideo.setOnRefreshListener(gvVideoRefresh);
        gvCasevideo.setOnItemClickListener(gvVideoItemClick);
        gvCasevideo.setAdapter(gvVideoAdapter);
        return view;
    }

    /**
     * 课件的gridview 点击事件
     */
    AdapterView.OnItemClickListener gvVideoItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            // 打开视频播放页
            intent = new Intent(getActivity(), CaseVideoPlayerActivity.class);
            // position indexes caseVideosList directly, and the player gets only the video URL,
            // under the key "Vurl".
            Bundle mBundle = new Bundle();
            mBundle.putString("Vurl", caseVideosList.get(position).getVURL());
            Log.d("BR", "视频地址" + caseVideosList.get(position).getVURL());
            intent.putExtras(mBundle);
            startActivity(intent);
        }
    };

    /**
     * getView and the click listeners read caseVideosList by position rather than through getItem,
     * which returns null.
     */
    private BaseAdapter gvVideoAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Null-safe count, so the grid shows zero items until the list exists.
            return caseVideosList == null ? 0 : caseVideosList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; every text, the image and the button listener are
            // set again on each call, so nothing from the row's earlier item stays visible or
            // clickable.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_video, null);
            }
            ImageView ivVideo = (ImageView) convertView.findViewById(R.id.iv_video);
            TextView tvVideoName = (TextView) convertView.findViewById(R.id.tv_video_name);
            TextView tvVideoDate = (TextView) convertView.findViewById(R.id.tv_video_date);
            TextView tvVideoTime = (TextView) convertView.findViewById(R.id.tv_video_time);
            ImageView deleteVideo = (ImageView) convertView.findViewById(R.id.iv_delete_video);
            RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_xg_title);
            tvVideoName.setText(caseVideosList.get(position).getTitle());
            tvVideoDate.setText(caseVideosList.get(position).getCreateTime());
            tvVideoTime.setText(caseVideosList.get(position).getTimes());
            String headPic = caseVideosList.get(position).getHeadPic();
            // No image request is made when the item has no cover URL; the view is cleared of
            // the image a recycled row held.
            if (!TextUtils.isEmpty(headPic)) {
                Glide.with(getActivity())
                        .load(headPic)
                        .into(ivVideo);
            } else {
                Glide.clear(ivVideo);
            }
            // The listener is rebuilt on each bind so it captures this call's position. The item's
            // values go into the members before any popup opens, since the menu, share and edit
            // steps read them from there.
            deleteVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoID = String.valueOf(caseVideosList.get(position).getID());
                    videoTitle = caseVideosList.get(position).getTitle();
                    videoSM = caseVideosList.get(position).getAbstract();
                    videoHeadPic = caseVideosList.get(position).getHeadPic();
                    String videoVurl = caseVideosList.get(position).getVURL();
                    mPosition = position;
                    // The personal list opens the menu with delete and, for items with a video
                    // URL, edit; the classroom list opens the same layout with edit always active.
                    if ("MyWeiKe".equals(isMyWeiKe)) {
                        showDeleteVideoPop(videoID, videoTitle, videoVurl);
                    } else {
                        showSendVideoPop(videoID, videoTitle);
                    }
                }
            });

            return convertView;
        }
    };

    /**
     * 课件的gridview 上拉，下拉刷新事件
     */
    private PullToRefreshBase.OnRefreshListener2 gvVideoRefresh = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Labels for the bottom loading layout only (pullStart false, pullEnd true); they are
            // set again on every pull.
            ILoadingLayout endLabels = gvCasevideo.getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel("上拉加载...");// 刚下拉时，显示的提示
            endLabels.setRefreshingLabel("正在加载");// 刷新时
            endLabels.setReleaseLabel("松开开始加载...");// 下来达到一定距离时，显示的提示
            // Loads the next page while pages remain. Example: Count 45 gives mPage 3. The first
            // two pulls request pages 2 and 3, and the third pull shows "no more". With Count 0,
            // mPage is 0 and the first pull ends at once. A page that fails is requested again.
            if (p < mPage) {
                if ("MyWeiKe".equals(isMyWeiKe)) {
                    getRECVideos(uid, token, "", (p + 1) + "");
                } else {
                    getRECVideos(uid, token, roomID, (p + 1) + "");
                }
            } else {
                Toast.makeText(getActivity(), "没有更多了！", Toast.LENGTH_SHORT).show();
                // No request is made in this branch, so the refresh has to be ended here;
                // otherwise the footer stays in its loading state.
                gvCasevideo.onRefreshComplete();
            }

        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared after unbinding. CompositeSubscription.clear unsubscribes what it holds but
        // leaves the composite usable, so a later onCreateView on this fragment can still add
        // requests to it.
        subscriptions.clear();
    }

    /**
     * Request codes matched in onActivityResult; any code not listed there falls to the default
     * branch, which passes the result to the QQ SDK.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;  //启动相机的请求码
    private static final int CODE_GALLERY_REQUEST = 0xa0;  //启动相册的请求码
    private static final int CODE_RESULT_REQUEST = 0xa2;  //裁剪图片的请求码
    private static final int VIDEO_RESULT_CODE = 0xa3;  //发送视频的请求码
    /**
     * 创建File对象，用于存储拍照后的图片
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Calendar.getInstance().getTimeInMillis() + ".jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");//裁剪后输出图像的File对象
    private Uri imageUri;   //Uri
    private Uri cropImageUri;   //裁剪后输出图像的Uri
    /**
     * Sent as logo by submitRecTitle. It stays "" until an upload succeeds and is reset to ""
     * after a successful save, so an edit without a new cover sends an empty logo.
     */
    private String picUrl = "";//保存服务器返回回来的图片地址
    private Uri newUri;
    /**
     * Local path of the latest picked cover: createImageFile sets it before the camera starts and
     * the gallery branch sets it from the picked file. showPic previews it and a successful save
     * copies it into the item.
     */
    private String mImagePath;
    /**
     * File written by uploadPic and read by uploadFile on the worker thread.
     */
    String imagePath;
    private Bitmap cameraBitmap;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Camera output file, named by the current time in milliseconds when createImageFile runs.
     */
    private String mImageName;
    private File mImageFile;
    private Uri mImageUri;
    private String mPic; //图片上传


    //上传图片
    private String newName = "image.jpg";
    /**
     * Endpoint for the multipart cover upload in uploadFile; the system property xhbtea.upload points it elsewhere.
     */
    String actionUrl = System.getProperty("xhbtea.upload", "http://www.app-host.example/api/t20/uploadPics.ashx");
    FileInputStream fStream;
    /**
     * Grows by one uploaded URL plus "|" per successful upload: uploads returning a then b leave
     * "a|b|".
     */
    private String upLoadPic = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do nothing, so the cover chooser stays open in that case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {   //判断请求码，是拍照跳过来的，还是相册跳过来的
                case CODE_CAMERA_REQUEST://拍照完成回调
                    // mImagePath is the file createImageFile set before the camera was launched;
                    // when PicUtil.losslessScale returns null, nothing is uploaded.
                    ctxpop.dismiss();
                    cameraBitmap = PicUtil.losslessScale(mImagePath, 10);
                    if (cameraBitmap != null) {
                        uploadPic(cameraBitmap);
                    }
                    break;
                case CODE_GALLERY_REQUEST://访问相册完成回调
                    ctxpop.dismiss();
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Log.d("5555334422e55", "相册上传图片" + data.getData());
                        // PhotoUtils.getPath turns the picker's Uri into a file path; it is kept
                        // in mImagePath so showPic can preview the same file after the upload.
                        newUri = Uri.parse(PhotoUtils.getPath(getActivity(), data.getData()));
                        mImagePath = newUri.getPath();
                        Bitmap bitmap = PicUtil.losslessScale(newUri.getPath(), 10);
                        if (bitmap != null) {
                            uploadPic(bitmap);
                        }
                    } else {
                        ToastUtils.showShort(getActivity(), "设备没有SD卡！");
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    break;
                default:
                    //QQ分享 = 10103 QQ空间 = 10104
                    Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
                    Log.d("5555334422e55", "QQ分享成功requestCode" + requestCode);
                    Log.d("5555334422e55", "QQ分享成功resultCode" + resultCode);
                    if (requestCode == 10100) {
                        if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                            Tencent.handleResultData(data, mIUiListener);
                        }
                    }
                    // Any OK result reaching this branch is reported to the server as a share of
                    // videoID, with t given as "0".
                    smtVDForShared(uid,token,"0",videoID);
                    break;
            }
        }
    }

    /**
     * 上传服务器
     *
     * @param bitmap
     */
    private void uploadPic(Bitmap bitmap) {
        // Saves the bitmap as a new file in the external storage root named by the current time; a
        // null path means no upload. The network work then runs on a new thread, because Android
        // rejects network calls on the main thread, and showPic or showUploadFailed hides the
        // loading view again.
        imagePath = PicUtils.savePhoto(bitmap,
                Environment.getExternalStorageDirectory().getAbsolutePath(),
                String.valueOf(System.currentTimeMillis()));
        Log.e("imagePath", "" + imagePath);
        if (imagePath != null) {
            showLoading();
            Thread thread = new Thread(runnable);
            thread.start();
        }
    }


    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Looper.prepare must come before loop on this thread. The looper is quit first, so
            // loop() returns and the thread ends after the upload.
            Looper.prepare();
            uploadFile();
            Message msg = new Message();
            handler.sendMessage(msg);

            Looper.myLooper().quit();
            Looper.loop();
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Posts imagePath as one multipart part named "uppic", parses the JSON reply with Gson and
     * keeps its pic field as picUrl. Running on the worker thread started by uploadPic, it reports
     * back only through showPic or showUploadFailed, which post to the UI thread. Any exception,
     * including an empty reply (Gson then returns null and getPic throws), ends in
     * showUploadFailed.
     */
    private void uploadFile() {
        String end = "\r\n";
        String twoHyphens = "--";
        String boundary = "*****";
        try {
            URL url = new URL(actionUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();

            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            // 使用POST方法
            con.setRequestMethod("POST");
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            // All request headers are set before getOutputStream, which opens the connection;
            // HttpURLConnection no longer accepts header changes after that.
            DataOutputStream ds = new DataOutputStream(con.getOutputStream());
            // Part header: in the body the boundary from the Content-Type header appears with "--"
            // in front, followed by the disposition line and a blank line before the file bytes.
            ds.writeBytes(twoHyphens + boundary + end);
            ds.writeBytes("Content-Disposition: form-data; " + "name=\"uppic\";filename=\"" + newName + "\"" + end);
            ds.writeBytes(end);

            // 取得文件的FileInputStream
            fStream = new FileInputStream(imagePath);
            // 设置每次写入10240bytes
            int bufferSize = 1024 * 10;
            // Copies in 10240-byte chunks; a 25000-byte file is written as 10240, 10240 and 4520
            // bytes.
            byte[] buffer = new byte[bufferSize];

            int length = -1;
            // 从文件读取数据到缓冲区
            while ((length = fStream.read(buffer)) != -1) {
                // 将数据写入DataOutputStream中
                ds.write(buffer, 0, length);
            }
            // Closing delimiter: CRLF after the file bytes, then the boundary with "--" on both
            // sides.
            ds.writeBytes(end);
            ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
            // close streams
            fStream.close();
            // The body must be fully written before the reply is read below.
            ds.flush();
            InputStream is = con.getInputStream();//调用getInputStream(),才真正发送请求
            Reader reader = new InputStreamReader(is, "UTF-8");
            int ch;
            StringBuffer b = new StringBuffer();
            // Reads the reply one UTF-8 character at a time.
            while ((ch = reader.read()) != -1) {
                b.append((char) ch);
            }
            reader.close();
            // Surrounding whitespace is dropped so Gson sees only the JSON text.
            mPic = b.toString().trim();
            Gson gson = new Gson();
            UploadPicsResponse logoBean = gson.fromJson(mPic, UploadPicsResponse.class);
            picUrl = logoBean.getPic();
            Log.d("BR", picUrl);


            upLoadPic = upLoadPic + picUrl + "|";
            Log.d("BR", "upLoadPic:" + upLoadPic);
            // showPic only posts to the UI thread, so the streams below still close right after
            // it.
            showPic();
            ds.close();
            con.disconnect();
        } catch (Exception e) {
            // Still on the worker thread; showUploadFailed posts the toast and hides the loading
            // view on the UI thread.
            showUploadFailed();
            Log.i("败", "错误原因：" + e);
        }
    }

    private void showDialog(String mess) {
        new AlertDialog.Builder(getActivity()).setTitle("Message")
                .setMessage(mess)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })

                .show();
    }

    /**
     * Previews the local mImagePath file, not the server URL, in the edit popup's cover; it posts
     * to the UI thread because uploadFile calls it from the worker.
     */
    private void showPic() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Glide.with(getActivity())
                        .load(mImagePath)
                        .into(ivSCFM);
            }
        });
    }

    private void showUploadFailed() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Menu for the personal list, using the shared send-video layout anchored at the host
     * activity's activity_my_weike view, which must exist in that activity's layout. Share and
     * delete are always wired; edit only when the item has a video URL, otherwise tapping it does
     * nothing.
     */
    private void showDeleteVideoPop(final String videoID, final String videoTitle, String videoVurl) {
        View sendVideoPop = getActivity().getLayoutInflater().inflate(R.layout.pop_video_send, null);
        sendVideoPopupWindow = new PopupWindow(sendVideoPop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        sendVideoPopupWindow.setTouchable(true);
        sendVideoPopupWindow.setFocusable(true);
        // The drawable is fully transparent, so nothing is tinted behind the layout; PopupWindow
        // needs a background for outside touches to dismiss it on older Android versions.
        sendVideoPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        sendVideoPopupWindow.setOutsideTouchable(true);

        myWeikeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_my_weike);
        sendVideoPopupWindow.showAtLocation(myWeikeActivity, Gravity.CENTER, 0, 0);
        View rlQX = sendVideoPop.findViewById(R.id.rl_qx);
        View rlSendVideo = sendVideoPop.findViewById(R.id.rl_send_video);
        View rlDel = sendVideoPop.findViewById(R.id.rl_del);
        View rlXGBT = sendVideoPop.findViewById(R.id.rl_xgbt);
        if(!TextUtils.isEmpty(videoVurl)){
            rlXGBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendVideoPopupWindow.dismiss();
                    showEditVideoMsgPop();
                }
            });
        }


        rlSendVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVideoPopupWindow.dismiss();
                showShare();
            }
        });
        rlQX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVideoPopupWindow.dismiss();
            }
        });
        rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog opens before this menu closes, and from here the dialog
                // carries the delete request.
                showDeleteVideoDialog(videoID);
                sendVideoPopupWindow.dismiss();
            }
        });
    }

    /**
     * Classroom-list version of the same menu, anchored at activity_classroom_wei_ke, with edit
     * always wired.
     */
    private void showSendVideoPop(final String videoID, final String videoTitle) {
        View sendVideoPop = getActivity().getLayoutInflater().inflate(R.layout.pop_video_send, null);
        sendVideoPopupWindow = new PopupWindow(sendVideoPop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        sendVideoPopupWindow.setTouchable(true);
        sendVideoPopupWindow.setFocusable(true);
        sendVideoPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        sendVideoPopupWindow.setOutsideTouchable(true);

        classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_classroom_wei_ke);
        sendVideoPopupWindow.showAtLocation(classroomWeiKeActivity, Gravity.CENTER, 0, 0);
        View rlQX = sendVideoPop.findViewById(R.id.rl_qx);
        View rlSendVideo = sendVideoPop.findViewById(R.id.rl_send_video);
        View rlDel = sendVideoPop.findViewById(R.id.rl_del);
        View rlXGBT = sendVideoPop.findViewById(R.id.rl_xgbt);
        rlQX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVideoPopupWindow.dismiss();
            }
        });
        rlXGBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditVideoMsgPop();
                sendVideoPopupWindow.dismiss();
            }
        });
        rlSendVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVideoPopupWindow.dismiss();
                showShare();
            }
        });
        rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteVideoDialog(videoID);
                sendVideoPopupWindow.dismiss();
            }
        });
    }

    /**
     * 分享视频
     */
    private void showShare() {
        // Share sheet for the video in the shared fields, which are read as they stand when a
        // target is tapped. The WeChat and QQ targets also store videoID under ShareVideoID in
        // Utils and share a page link built from videoID.
        View sharePop = getActivity().getLayoutInflater().inflate(R.layout.pop_video_share, null);
        sharePopupWindow = new PopupWindow(sharePop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        sharePopupWindow.setOutsideTouchable(true);
        // Anchor view chosen by mode, as in the other popups; the host activity must contain it.
        if ("MyWeiKe".equals(isMyWeiKe)) {
            showSharePop = (LinearLayout) getActivity().findViewById(R.id.activity_my_weike);
        } else {
            showSharePop = (LinearLayout) getActivity().findViewById(R.id.activity_classroom_wei_ke);
        }
        sharePopupWindow.showAtLocation(showSharePop, Gravity.CENTER, 0, 0);
        RelativeLayout rlShareVideo = (RelativeLayout) sharePop.findViewById(R.id.rl_share_video);
        LinearLayout llShareToClassroom = (LinearLayout) sharePop.findViewById(R.id.ll_share_to_classroom);
        LinearLayout llShareToWX = (LinearLayout) sharePop.findViewById(R.id.ll_share_to_wx);
        LinearLayout llShareToPyq = (LinearLayout) sharePop.findViewById(R.id.ll_share_to_pyq);
        LinearLayout llShareToQQ = (LinearLayout) sharePop.findViewById(R.id.ll_share_to_qq);
        LinearLayout llShareToQQKJ = (LinearLayout) sharePop.findViewById(R.id.ll_share_to_qqkj);
        rlShareVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
            }
        });
        llShareToClassroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
                // Hands only the video id to ChooseClassroomActivity, under the key "VideoID".
                intent = new Intent(getActivity(), ChooseClassroomActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("VideoID", videoID);
                Log.d("BR", "视频地址" + videoID);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        llShareToWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
                //网页分享到微信
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Built on a new thread, where PicUtil.getbitmap loads the cover from
                        // videoHeadPic before the request is sent.
                        String shareUrl = "http://www.app-host.example/sharedwk1/sharedwk.html?id=" + videoID;
                        Utils.putValue(getActivity(), "ShareVideoID", videoID);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = videoTitle;
                        if (TextUtils.isEmpty(videoSM)) {
                            msg.description = videoDescription;
                        } else {
                            msg.description = videoSM;
                        }


                        // A null bitmap leaves thumbData unset, and the message is sent without a
                        // thumbnail.
                        Bitmap bmp = PicUtil.getbitmap(videoHeadPic);

                        if (bmp != null) {
                            // The scaled copy is encoded by Util.bmpToByteArray; the full-size
                            // bitmap is recycled only after the copy exists.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                            bmp.recycle();

                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // buildTransaction appends the current millis to the millis already passed
                        // in, so two calls a few milliseconds apart get different ids.
                        req.transaction = buildTransaction(String.valueOf(System.currentTimeMillis()));
                        req.message = msg;
                        // Chat scene here; the timeline button below sends the same message with
                        // mTargetSceneTimeline.
                        req.scene = mTargetSceneSession;
                        App.mWxApi.sendReq(req);
                    }
                }).start();
            }
        });
        llShareToPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();

                //网页分享到朋友圈
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String shareUrl = "http://www.app-host.example/sharedwk1/sharedwk.html?id=" + videoID;
                        Utils.putValue(getActivity(), "ShareVideoID", videoID);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = videoTitle;
                        if (TextUtils.isEmpty(videoSM)) {
                            msg.description = videoDescription;
                        } else {
                            msg.description = videoSM;
                        }

                        Bitmap bmp = PicUtil.getbitmap(videoHeadPic);
                        if (bmp != null) {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                            bmp.recycle();
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction(String.valueOf(System.currentTimeMillis()));
                        req.message = msg;
                        req.scene = mTargetSceneTimeline;
                        App.mWxApi.sendReq(req);
                    }
                }).start();

            }
        });
        llShareToQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
                // QQ takes its parameters in a Bundle and the cover as a URL string, so no bitmap
                // is loaded here and the call stays on the UI thread.
                String shareUrl = "http://www.app-host.example/sharedwk1/sharedwk.html?id=" + videoID;
                Utils.putValue(getActivity(), "ShareVideoID", videoID);
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", videoTitle);// 标题
                if (TextUtils.isEmpty(videoSM)) {
                    params.putString("summary", videoDescription);// 摘要
                } else {
                    params.putString("summary", videoSM);
                }
                params.putString("targetUrl", shareUrl);// 内容地址
                params.putString("imageUrl", videoHeadPic);// 网络图片地址
                mTencent.shareToQQ(getActivity(), params, mIUiListener);
            }
        });
        llShareToQQKJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
                String shareUrl = "http://www.app-host.example/sharedwk1/sharedwk.html?id=" + videoID;
                Utils.putValue(getActivity(), "ShareVideoID", videoID);
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", videoTitle);// 标题
                if (TextUtils.isEmpty(videoSM)) {
                    params.putString("summary", videoDescription);// 摘要
                } else {
                    params.putString("summary", videoSM);
                }
                params.putString("targetUrl", shareUrl);// 内容地址
                // Qzone takes the image URLs as a string list, here holding the one cover.
                ArrayList<String> imgUrlList = new ArrayList<String>();
                imgUrlList.add(videoHeadPic);
                params.putStringArrayList("imageUrl", imgUrlList);// 网络图片地址

                mTencent.shareToQzone(getActivity(), params, mIUiListener);
            }
        });
    }

    /**
     * Downloads and decodes an image on the calling thread. An IOException while connecting or
     * reading is printed and leaves the result null, as does a stream BitmapFactory cannot decode.
     */
    private Bitmap decodeUriAsBitmapFromNet(String url)
            throws NetworkOnMainThreadException {
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    Bitmap bitmap;

    /**
     * Runs the download on a new thread but joins it, so the caller blocks until it ends. The
     * result passes through the bitmap field, reset to null first, so a failed download returns
     * null.
     */
    public Bitmap returnBitMap(final String url) {
        bitmap = null;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;

                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Example: type "123" at millisecond 456 gives "123456"; a null type gives the millis alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Edit popup for the selected video: title and abstract are pre-filled from the shared fields,
     * the cover opens the camera/gallery chooser, and both the button and the confirm area submit
     * through submitRecTitle. picUrl goes as logo, so the cover changes only if an upload finished
     * first.
     */
    private void showEditVideoMsgPop() {
        View editVideoMsgPop = getActivity().getLayoutInflater().inflate(R.layout.pop_video_msg, null);
        editVideoMsgPopupWindow = new PopupWindow(editVideoMsgPop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        editVideoMsgPopupWindow.setTouchable(true);
        editVideoMsgPopupWindow.setFocusable(true);
        editVideoMsgPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        editVideoMsgPopupWindow.setOutsideTouchable(true);

        if ("MyWeiKe".equals(isMyWeiKe)) {
            classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_my_weike);
        } else {
            classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_classroom_wei_ke);
        }
        editVideoMsgPopupWindow.showAtLocation(classroomWeiKeActivity, Gravity.CENTER, 0, 0);
        final EditText etVideoTitle = (EditText) editVideoMsgPop.findViewById(R.id.et_wkbt);
        final EditText etwksm = (EditText) editVideoMsgPop.findViewById(R.id.et_wksm);

        RelativeLayout rlQX = (RelativeLayout) editVideoMsgPop.findViewById(R.id.rl_qx);
        RelativeLayout rlQD = (RelativeLayout) editVideoMsgPop.findViewById(R.id.rl_bc);
        RelativeLayout rlVideoChange = (RelativeLayout) editVideoMsgPop.findViewById(R.id.rl_video_change);
        RelativeLayout rlVideoBJ = (RelativeLayout) editVideoMsgPop.findViewById(R.id.rl_video_bj);
        Button btChange = (Button) editVideoMsgPop.findViewById(R.id.bt_change);
        // Kept in the field so showPic, which runs after the upload, can load into this popup's
        // cover.
        ivSCFM = (ImageView) editVideoMsgPop.findViewById(R.id.iv_scfm);

        etVideoTitle.setText(videoTitle);
        etwksm.setText(videoSM);
        rlVideoChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editVideoMsgPopupWindow.dismiss();
            }
        });

        rlVideoBJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ivSCFM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangePicPopupWindow();

            }
        });

        btChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A title that is blank after trimming is refused locally with a toast and no
                // request.
                String videoTitle = etVideoTitle.getText().toString().trim();
                String videoSm = etwksm.getText().toString().trim();
                if (!TextUtils.isEmpty(videoTitle)) {
                    if ("MyWeiKe".equals(isMyWeiKe)) {
                        // The personal list sends an empty roomID, as when loading and deleting.
                        submitRecTitle(uid, token, videoID, videoTitle, "", videoSm, picUrl);

                    } else {
                        submitRecTitle(uid, token, videoID, videoTitle, roomID, videoSm, picUrl);
                    }

                } else {
                    Toast.makeText(getActivity(), "标题不能为空！", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rlQX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editVideoMsgPopupWindow.dismiss();
            }
        });
        // Same submit logic as btChange, so either control saves.
        rlQD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoTitle = etVideoTitle.getText().toString().trim();
                String videoSm = etwksm.getText().toString().trim();
                if (!TextUtils.isEmpty(videoTitle)) {
                    if ("MyWeiKe".equals(isMyWeiKe)) {
                        submitRecTitle(uid, token, videoID, videoTitle, "", videoSm, picUrl);

                    } else {
                        submitRecTitle(uid, token, videoID, videoTitle, roomID, videoSm, picUrl);
                    }

                } else {
                    Toast.makeText(getActivity(), "标题不能为空！", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    /**
     * 更改视频封面 Popupwindow
     */
    private void showChangePicPopupWindow() {
        // Chooser for the cover source; it stays open until a camera or gallery result comes back
        // OK, when onActivityResult dismisses it.
        View setTXPop = getActivity().getLayoutInflater().inflate(R.layout.pop_setpic, null);
        ctxpop = new PopupWindow(setTXPop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ctxpop.setTouchable(true);
        ctxpop.setFocusable(true);
        ctxpop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        ctxpop.setOutsideTouchable(true);
        if ("MyWeiKe".equals(isMyWeiKe)) {
            classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_my_weike);
        } else {
            classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_classroom_wei_ke);
        }
        ctxpop.showAtLocation(classroomWeiKeActivity, Gravity.CENTER, 0, 0);
        RelativeLayout rlXJ = (RelativeLayout) setTXPop.findViewById(R.id.rl_xj);
        RelativeLayout rlXC = (RelativeLayout) setTXPop.findViewById(R.id.rl_xc);
        RelativeLayout rlQuXiao = (RelativeLayout) setTXPop.findViewById(R.id.rl_quxiao);
        //相机
        rlXJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoObtainCameraPermission();
            }
        });
        //相册
        rlXC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //访问相册，相册获取图片
                autoObtainStoragePermission();
            }
        });
        rlQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctxpop.dismiss();
            }
        });
    }

    /**
     * 获取相机权限
     */
    private void autoObtainCameraPermission() {
        // The camera starts only when both CAMERA and READ_EXTERNAL_STORAGE are granted; otherwise
        // both are requested together.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(getActivity(), "com.ld.xhbtea.ABCPenFileProvider", fileUri);
                }
                //通过相机获取照片
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Must run before the intent is sent, since it sets mImageFile and the mImagePath
                // that onActivityResult reads after capture.
                createImageFile();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // From Android M the camera gets a FileProvider content Uri, readable through the
                // flag added above; earlier versions get a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mImageUri = FileProvider.getUriForFile(getActivity(), "com.ld.xhbtea.ABCPenFileProvider", mImageFile);
                } else {
                    mImageUri = Uri.fromFile(mImageFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(intent, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.showShort(getActivity(), "设备没有SD卡！");
            }
        } else {
            // The rationale check is true after an earlier denial, so the toast appears on repeat
            // requests; the permission request is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                ToastUtils.showShort(getActivity(), "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        }

    }

    /**
     * 创建用于保存图片的文件
     */
    private void createImageFile() {
        // Names the file by the current time in milliseconds and creates missing parent
        // directories; mImagePath mirrors the file's path.
        mImageName = Calendar.getInstance().getTimeInMillis() + ".jpg";
        mImageFile = new File("//storage/emulated/0/", mImageName);
        mImagePath = mImageFile.getPath();
        mImageFile.getParentFile().mkdirs();
        mImageFile.setWritable(true);
        mImageFile.setReadable(true);
    }

    /**
     * 获取外部存储权限
     */
    private void autoObtainStoragePermission() {
        // Opens the picker through PhotoUtils with CODE_GALLERY_REQUEST when read access is
        // granted; otherwise it only requests that access.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(getActivity(), CODE_GALLERY_REQUEST);
        }

    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // True only for MEDIA_MOUNTED; a read-only mount (MEDIA_MOUNTED_READ_ONLY) counts as no
        // card.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 修改视频标题Popupwindow
     */
    private void showXGBTPop(String videoID, String videoTitle) {
        View changeTitlePop = getActivity().getLayoutInflater().inflate(R.layout.pop_changetitle, null);
        changeTitlePopupWindow = new PopupWindow(changeTitlePop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        changeTitlePopupWindow.setTouchable(true);
        changeTitlePopupWindow.setFocusable(true);
        changeTitlePopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        changeTitlePopupWindow.setOutsideTouchable(true);

        if ("MyWeiKe".equals(isMyWeiKe)) {
            classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_my_weike);
        } else {
            classroomWeiKeActivity = (LinearLayout) getActivity().findViewById(R.id.activity_classroom_wei_ke);
        }
        changeTitlePopupWindow.showAtLocation(classroomWeiKeActivity, Gravity.CENTER, 0, 0);
        RelativeLayout rlBackTitle = (RelativeLayout) changeTitlePop.findViewById(R.id.rl_back_title);
        TextView tvTitle = (TextView) changeTitlePop.findViewById(R.id.tv_title);
        final EditText etTitle = (EditText) changeTitlePop.findViewById(R.id.et_title);
        Button btChange = (Button) changeTitlePop.findViewById(R.id.bt_change);

        TextPaint tp = tvTitle.getPaint();
        tp.setFakeBoldText(true);
        etTitle.setHint(videoTitle);

        rlBackTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTitlePopupWindow.dismiss();
            }
        });

        btChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String videoTitle = etTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(videoTitle)) {
                    if ("MyWeiKe".equals(isMyWeiKe)) {
                    }
                } else {
                    Toast.makeText(getActivity(), "标题不能为空！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void showDeleteVideoDialog(final String VideoID) {
        // BaseDialog's findViewById hook fills in the body text. Cancel only closes; confirm sends
        // the delete, and the dialog stays open until a successful reply dismisses it.
        baseDialog = new BaseDialog(getActivity(), R.layout.dialog_base) {

            @Override
            public void findViewById() {
                TextView tvBody = (TextView) findViewById(R.id.tv_body);
                tvBody.setText("是否确认删除该视频");
            }

        };
        baseDialog.show();
        baseDialog.setCancelOnclickListener(new BaseDialog.OnCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                baseDialog.dismiss();
            }
        });
        baseDialog.setConfirmOnclickListener(new BaseDialog.OnConfirmOnclickListener() {
            @Override
            public void onConfirmClick() {
                // Example: id 42 becomes "|42|".
                videoIDs = "|" + VideoID + "|";
                if ("MyWeiKe".equals(isMyWeiKe)) {
                    delRecVideos(uid, token, "", videoIDs);
                } else {
                    delRecVideos(uid, token, roomID, videoIDs);
                }
            }
        });
    }

    /**
     * Deletes the ids in IDs. Success closes the dialog and removes the entry at mPosition locally
     * instead of reloading, so removing position 2 moves every later item down one; flag "2"
     * clears the UID and goes to login. Every reply's desc is toasted.
     */
    private void delRecVideos(String uid, String Token, String roomID, String IDs) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        options.put("IDs", IDs);
        Subscriber<DelRecVideosResponse> subscriber = new Subscriber<DelRecVideosResponse>() {
            @Override
            public void onCompleted() {
            }

            // Errors are shown as a toast, and the dialog stays open.
            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(DelRecVideosResponse delRecVideosResponse) {
                String delRecVideosFlag = delRecVideosResponse.getFlag();
                String delRecVideosDesc = delRecVideosResponse.getDesc();
                if ("0".equals(delRecVideosFlag)) {
                    baseDialog.dismiss();
                    videoIDs = "";
                    caseVideosList.remove(mPosition);
                    gvVideoAdapter.notifyDataSetChanged();
                } else if ("2".equals(delRecVideosFlag)) {
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                Toast.makeText(getActivity(), delRecVideosDesc, Toast.LENGTH_SHORT).show();
            }
        };

        // Added before the call so onDestroyView can cancel it.
        subscriptions.add(subscriber);
        HttpMethods.getInstance().delRecVideos(subscriber, options);
    }

    /**
     * Reports a share of recID to the server. Errors and non-zero flags are ignored, and nothing
     * changes on screen.
     */
    private void smtVDForShared(String uid, String Token, String t, String recID) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("t", t);
        options.put("recID", recID);
        Subscriber<SmtVDForSharedResponse> subscriber = new Subscriber<SmtVDForSharedResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SmtVDForSharedResponse smtVDForSharedResponse) {
                String smtVDForSharedFlag = smtVDForSharedResponse.getFlag();
                String smtVDForSharedDesc = smtVDForSharedResponse.getDesc();

                if ("0".equals(smtVDForSharedFlag)) {
                    Log.d("02222220","微信分享成功啦啦啦啦啦啦啦啦绿11111111");
                }
            }
        };
        HttpMethods.getInstance().smtVDForShared(subscriber, options);
    }

    /**
     * Saves title, abstract and cover URL for video ID. On success the local item is updated in
     * place instead of reloading, and the cover fields are reset for the next edit. Title,
     * Abstract and logo are final because the reply callback reads them.
     */
    private void submitRecTitle(String uid, String Token, String ID, final String Title, String roomID, final String Abstract, final String logo) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("ID", ID);
        options.put("Title", Title);
        options.put("roomID", roomID);
        options.put("Abstract", Abstract);
        options.put("logo", logo);

        Subscriber<SubmitRecTitleResponse> subscriber = new Subscriber<SubmitRecTitleResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(SubmitRecTitleResponse submitRecTitleResponse) {
                String submitRecTitleFlag = submitRecTitleResponse.getFlag();
                String submitRecTitleDesc = submitRecTitleResponse.getDesc();
                if ("0".equals(submitRecTitleFlag)) {
                    editVideoMsgPopupWindow.dismiss();
                    caseVideosList.get(mPosition).setAbstract(Abstract);
                    caseVideosList.get(mPosition).setTitle(Title);
                    // A non-empty logo means a new cover was uploaded; the item then shows the
                    // local file at mImagePath, which Glide loads from a path string.
                    if (!TextUtils.isEmpty(logo)) {
                        caseVideosList.get(mPosition).setHeadPic(mImagePath);
                    }

                    gvVideoAdapter.notifyDataSetChanged();
                    // Reset after use so a later edit without a new picture sends no logo and
                    // changes no cover.
                    mImagePath = "";
                    picUrl = "";
                } else if ("2".equals(submitRecTitleFlag)) {
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                Toast.makeText(getActivity(), submitRecTitleDesc, Toast.LENGTH_SHORT).show();
            }
        };

        subscriptions.add(subscriber);
        HttpMethods.getInstance().submitRecTitle(subscriber, options);
    }

    /**
     * Submits a video record with these fields. On success the stored UniqueId and VideoTiTle are
     * emptied and the list is reloaded from page 1; flag "2" toasts desc, clears the UID and goes
     * to login.
     */
    private void submitRec(final String uid, String Token, final String roomID, String Title, String HeadPic, String VURL, String Times) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        options.put("Title", Title);
        options.put("HeadPic", HeadPic);
        options.put("VURL", VURL);
        options.put("Times", Times);
        Subscriber<SubmitRecResponse> subscriber = new Subscriber<SubmitRecResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SubmitRecResponse submitRecResponse) {
                String submitRecFlag = submitRecResponse.getFlag();
                String submitRecDesc = submitRecResponse.getDesc();
                if ("0".equals(submitRecFlag)) {
                    // Cleared before reloading because getRECVideos appends to the list; otherwise
                    // the old items would show twice.
                    caseVideosList.clear();
                    Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UniqueId", "");
                    Utils.putValue(getActivity(), "VideoTiTle", "");
                    getRECVideos(uid, token, roomID, "1");
                } else if ("2".equals(submitRecFlag)) {
                    Toast.makeText(getActivity(), submitRecDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        };

        HttpMethods.getInstance().submitRec(subscriber, options);
    }

    /**
     * Loads one page into the grid. The loading view shows in onStart and is hidden, with the
     * pull-up footer ended, in both onCompleted and onError. Only a flag "0" reply changes the
     * list, page count and p; flag "1" shows desc, and flag "2" also clears the UID and goes to
     * login.
     */
    private void getRECVideos(final String uid, final String Token, final String classroomID, final String p) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", classroomID);
        options.put("p", p);
        Subscriber<GetRECVideosResponse> subscriber = new Subscriber<GetRECVideosResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
                gvCasevideo.onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                gvCasevideo.onRefreshComplete();
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(GetRECVideosResponse getRECVideosResponse) {
                String getRECVideosFlag = getRECVideosResponse.getFlag();
                String getRECVideosDesc = getRECVideosResponse.getDesc();
                String getRECVideosCount = getRECVideosResponse.getCount();
                if ("0".equals(getRECVideosFlag)) {
                    if ("0".equals(getRECVideosCount)) {
                        llTs.setVisibility(View.VISIBLE);
                    } else {
                        llTs.setVisibility(View.GONE);
                    }
                    List<GetRECVideosResponse.ListsBean> recVideosList = getRECVideosResponse.getLists();
                    int count = Integer.parseInt(getRECVideosResponse.getCount());
                    // Pages of 20, rounded up: Count 40 gives 2, Count 41 gives 3. Count is parsed
                    // again on each reply, so the latest reply sets the page count.
                    if (count % 20 == 0) {
                        mPage = count / 20;
                    } else {
                        mPage = count / 20 + 1;
                    }
                    // Appended, never replaced, so pages stack in the order their replies arrive.
                    caseVideosList.addAll(recVideosList);
                    gvVideoAdapter.notifyDataSetChanged();
                    // The parameter p shadows the field, hence the qualified name; the page string
                    // sent is stored back as an int.
                    WeiKeFragment.this.p = Integer.parseInt(p);
                } else if ("1".equals(getRECVideosFlag)) {
                    Toast.makeText(getActivity(), getRECVideosDesc, Toast.LENGTH_SHORT).show();
                } else if ("2".equals(getRECVideosFlag)) {
                    Toast.makeText(getActivity(), getRECVideosDesc, Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        };

        HttpMethods.getInstance().getRECVideos(subscriber, options);
    }
}
