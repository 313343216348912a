/*
 * Shows and edits the signed-in user's profile, loading it through getMyInfo with the uid, token
 * and t values that onCreate reads from storage. The avatar row opens a popup whose camera or
 * gallery choice runs a permission check, the capture or pick, then a 400×400 crop, each step
 * coming back through onActivityResult under its own request code. The cropped bitmap is saved to
 * a file, posted as multipart data on a worker thread, and the returned picture address is
 * recorded by picsSaved on the main thread. The name row opens a second popup that sends the new
 * nickname through editedInfo.
 */
package com.ld.xhbtea.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.EditedInfoResponse;
import com.ld.xhbtea.response.GetMyInfoResponse;
import com.ld.xhbtea.response.PicsSavedResponse;
import com.ld.xhbtea.response.UploadPicsResponse;
import com.ld.xhbtea.utils.PhotoUtils;
import com.ld.xhbtea.utils.PicUtils;
import com.ld.xhbtea.utils.ToastUtils;
import com.ld.xhbtea.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import rx.Subscriber;

public class UserInfoActivity extends MyActivity {
	/**
	 * ButterKnife-bound fields stay non-private because the generated binder assigns them
	 * directly.
	 */
	@Bind(R.id.tv_user_info)
	TextView tvUserInfo;
	@Bind(R.id.iv_back4)
	ImageView ivBack4;
	@Bind(R.id.rl_qa_back)
	RelativeLayout rlQaBack;
	@Bind(R.id.iv_user_tx)
	CircleImageView ivUserTx;
	@Bind(R.id.rl_user_tx)
	RelativeLayout rlUserTx;
	@Bind(R.id.tv_user_id)
	TextView tvUserId;
	@Bind(R.id.rl_user_id)
	RelativeLayout rlUserId;
	@Bind(R.id.tv_user_name)
	TextView tvUserName;
	@Bind(R.id.rl_user_name)
	RelativeLayout rlUserName;
	@Bind(R.id.tv_user_data)
	TextView tvUserData;
	@Bind(R.id.rl_user_data)
	RelativeLayout rlUserData;

	/**
	 * Set each time showChangePicPopupWindow runs; picsSaved's result dismisses it, so the upload
	 * path relies on this popup having been opened first.
	 */
	private PopupWindow ctxpop;
	private PopupWindow cnpop;
	@Bind(R.id.activity_user_info)
	LinearLayout activityUserInfo;

	private LinearLayout userInfoActivity;
	private String startActivity;


	/**
	 * Fixed paths at the external storage root: the camera writes here and the crop writes to
	 * fileCropUri, so each new capture overwrites the last.
	 */
	private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
	private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
	private Uri imageUri;//原图的URI
	private Uri cropImageUri;//裁剪后的图的URI

	//请求状态码
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
	private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
	/**
	 * These three codes chain the results: camera or gallery leads to a crop request, and the crop
	 * result leads to the upload.
	 */
	private static final int CODE_GALLERY_REQUEST = 0xa0;
	private static final int CODE_CAMERA_REQUEST = 0xa1;
	private static final int CODE_RESULT_REQUEST = 0xa2;
	/**
	 * Crop output size in pixels, passed alongside a 1:1 aspect ratio.
	 */
	private static final int output_X = 400;
	private static final int output_Y = 400;
	private String picUrl;
	private String mPic;
	private String mLogo;
	/**
	 * uid and token come from stored values in onCreate and go with every server call.
	 */
	private String uid;
	private String token;
	private String nickName;
	/**
	 * Set just before editedInfo runs and read in its onNext to update the name label.
	 */
	private String newNickName;
	/**
	 * Evaluated once when the class loads; nextInt(9000) gives 0..8999, so the suffix runs from
	 * 1000 (for 0) to 9999 (for 8999), and "hh" is a 12-hour clock.
	 */
	private static final String IMAGE_FILE_NAME = new SimpleDateFormat
			("yyyyMMdd_hhmmss").format(new Date()) + "_" + (new Random().nextInt(9000) + 1000) + ".jpg";

	private static String[] PERMISSIONS_STORAGE = {
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"};
	/**
	 * Written by uploadPic, read by uploadFile on the worker thread and by picsSaved's onNext,
	 * which displays this local file as the new avatar.
	 */
	String imagePath;
	FileInputStream fStream;
	/**
	 * The upload endpoint can be overridden through the xhbtea.upload system property; otherwise
	 * the built-in fallback is used.
	 */
	String actionUrl = System.getProperty("xhbtea.upload", "http://www.app-server.example/api/t20//uploadPics.ashx");
	/**
	 * Every upload reaches the server under this one filename, whatever the saved file is called.
	 */
	private String newName = "image.jpg";

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// prepare gives the worker thread a looper; handler was created with the activity on
			// the main thread, so the message sent below is delivered there.
			Looper.prepare();
			uploadFile();

			Message msg = new Message();
			handler.sendMessage(msg);
			// Nothing else comes to this thread's looper (the reply and the failure are shown on the
			// main thread), so it ends once what is queued has run.
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
	};
	/**
	 * Third stored value, sent only by getMyInfo; picsSaved and editedInfo are called with "0"
	 * instead.
	 */
	private String t;

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		// Must run before any bound field is touched, as the next lines do.
		ButterKnife.bind(this);
		uid = Utils.getValue(this, "UID");
		token = Utils.getValue(this, "TOKEN");
		t = Utils.getValue(this, "t");

		tvUserInfo.getPaint().setFakeBoldText(true);
		getMyInfo(uid, token, t);
	}

	@OnClick({R.id.rl_qa_back, R.id.rl_user_tx, R.id.rl_user_id, R.id.rl_user_name})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_qa_back:
				// Marks "Mine" as FragmentTag before returning to TeaClassroomActivity; finish
				// keeps this screen off the back stack.
				Utils.putValue(this,"FragmentTag","Mine");
				Intent intent = new Intent(UserInfoActivity.this, TeaClassroomActivity.class);
				startActivity(intent);
				finish();
				break;
			case R.id.rl_user_tx:
				showChangePicPopupWindow();
				break;
			// The id row is bound for clicks but does nothing.
			case R.id.rl_user_id:
				break;
			case R.id.rl_user_name:
				showChangeNamePop();
				break;
		}
	}


	private void showChangePicPopupWindow() {

		// Inflated without a parent and shown full screen, so the layout's own content decides
		// what is visible.
		View setTXPop = getLayoutInflater().inflate(R.layout.pop_setpic, null);
		ctxpop = new PopupWindow(setTXPop,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		ctxpop.setTouchable(true);
		// 点击外部popupwindow消失
		ctxpop.setFocusable(true);
		// A background drawable, here fully transparent, is what lets the focusable popup close on
		// outside touches and the back key.
		ctxpop.setBackgroundDrawable(new ColorDrawable(0));
		ctxpop.setOutsideTouchable(true);
		userInfoActivity = (LinearLayout) findViewById(R.id.activity_user_info);
		ctxpop.showAtLocation(userInfoActivity, Gravity.CENTER, 0, 0);
		RelativeLayout rlXJ = (RelativeLayout) setTXPop.findViewById(R.id.rl_xj);
		RelativeLayout rlXC = (RelativeLayout) setTXPop.findViewById(R.id.rl_xc);
		RelativeLayout rlQuXiao = (RelativeLayout) setTXPop.findViewById(R.id.rl_quxiao);
		rlXJ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				autoObtainCameraPermission();
			}
		});
		rlXC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
	 * Needs both CAMERA and READ_EXTERNAL_STORAGE; if either is missing, both are requested under
	 * CAMERA_PERMISSIONS_REQUEST_CODE and the flow continues in onRequestPermissionsResult.
	 */
	private void autoObtainCameraPermission() {
		//先判断有没有权限
		if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			if (hasSdcard()) {
				imageUri = Uri.fromFile(fileUri);
				//通过FileProvider创建一个content类型的Uri
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					imageUri = FileProvider.getUriForFile(UserInfoActivity.this, "com.ld.xhbtea.ABCPenFileProvider", fileUri);
				}
				PhotoUtils.takePicture(UserInfoActivity.this, imageUri, CODE_CAMERA_REQUEST);
			} else {
				ToastUtils.showShort(this, "设备没有SD卡！");
			}
		} else {
			// True after an earlier denial, so the user gets a reminder toast and the request is
			// still made.
			if (ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.CAMERA)) {
				ToastUtils.showShort(this, "您已经拒绝过一次");
			}
			ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case CAMERA_PERMISSIONS_REQUEST_CODE:
				// Only the first result, CAMERA, is checked; an empty array from a cancelled
				// request counts as denied.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (hasSdcard()) {
						imageUri = Uri.fromFile(fileUri);
						//通过FileProvider创建一个content类型的Uri
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							imageUri = FileProvider.getUriForFile(UserInfoActivity.this, "com.ld.xhbtea.ABCPenFileProvider", fileUri);
						}
						PhotoUtils.takePicture(UserInfoActivity.this, imageUri, CODE_CAMERA_REQUEST);
					} else {
						ToastUtils.showShort(this, "设备没有SD卡！");
					}

				} else {
					ToastUtils.showShort(this, "请允许打开相机！！");
				}
				break;
			case STORAGE_PERMISSIONS_REQUEST_CODE:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
				} else {
					ToastUtils.showShort(this, "请允许打操作SDCard！！");
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = null;

		// A cancelled or failed step ends the chain silently, with nothing cropped or uploaded.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case CODE_CAMERA_REQUEST:
					cropImageUri = Uri.fromFile(fileCropUri);
					// imageUri was set just before the camera launched; the crop reads from it and
					// writes to the fixed crop file.
					PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
					break;
				case CODE_GALLERY_REQUEST:
					if (hasSdcard()) {
						cropImageUri = Uri.fromFile(fileCropUri);
						// The picked content Uri is turned into a file path, and on N or later
						// wrapped again as a FileProvider Uri before going to the cropper.
						Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							newUri = FileProvider.getUriForFile(this, "com.ld.xhbtea.ABCPenFileProvider", new File(newUri.getPath()));
						}
						PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
					} else {
						ToastUtils.showShort(this, "设备没有SD卡！");
					}
					break;
				case CODE_RESULT_REQUEST:
					// The crop output is read back from fileCropUri; a null bitmap stops the flow
					// before anything is saved or uploaded.
					bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
					if (bitmap != null) {
						showImages(bitmap);
					}
					break;
			}
		}
	}

	/**
	 * Gallery access needs only READ_EXTERNAL_STORAGE, requested under
	 * STORAGE_PERMISSIONS_REQUEST_CODE when missing.
	 */
	private void autoObtainStoragePermission() {
		if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {                 //权限不够
			ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
		} else {
			PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
		}
	}

	private void showImages(Bitmap bitmap) {
		uploadPic(bitmap);
	}

	public static boolean hasSdcard() {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts; a read-only mount or removed card returns false.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	private void uploadPic(Bitmap bitmap) {
		// 上传至服务器
		imagePath = PicUtils.savePhoto(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath(),
				String.valueOf(System.currentTimeMillis()));
		Log.e("imagePath", "" + imagePath);
		if (imagePath != null) {
			// 拿着imagePath上传了
			Thread thread = new Thread(runnable);
			thread.start();
		}
	}

	/**
	 * Posts imagePath as one multipart part named "uppic", reads the JSON reply, takes its pic
	 * address into picUrl and hands that to picsSaved on the main thread. The body is: "--*****",
	 * the Content-Disposition line, a blank line, the file bytes, then "\r\n--*****--\r\n".
	 */
	private void uploadFile() {
		String end = "\r\n";
		String twoHyphens = "--";//分割线
		try {
			// The same boundary must appear in the Content-Type header and in each separator line,
			// or the server cannot split the parts.
			String boundary = "*****";//内容分隔符
			URL url = new URL(actionUrl);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			//设置允许输入输出
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			//请求方法设置为“POST”
			con.setRequestMethod("POST");
			//设置请求的头字段
			// 设置请求头部
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");
			//写数据的类型
			con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
			DataOutputStream ds = new DataOutputStream(con.getOutputStream());
			ds.writeBytes(twoHyphens + boundary + end);//输出内容分隔符
			ds.writeBytes("Content-Disposition: form-data; " +
					"name=\"uppic\";" +
					"filename=\"" + newName + "\"" + end);
			ds.writeBytes(end);
			fStream = new FileInputStream(imagePath);

			// The file is copied in chunks of up to 10240 bytes; read returns -1 at end of file.
			int bufferSize = 10240;
			byte[] buffer = new byte[bufferSize];

			int length = 0;
			//从文件读取数据到缓冲区
			while ((length = fStream.read(buffer)) != -1) {
				//将数据写入DataOutputStream中
				ds.write(buffer, 0, length);

			}
			ds.writeBytes(end);
			// The closing boundary carries a trailing "--", ending the part list.
			ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
			fStream.close();
			ds.flush();
			//读服务器返回的数据
			InputStream is = con.getInputStream();
			Reader reader = new InputStreamReader(is, "UTF-8");
			StringBuffer b = new StringBuffer();
			int ch;
			while ((ch = reader.read()) != -1) {
				b.append((char) ch);
			}
			mPic = b.toString().trim();
			Gson gson = new Gson();
			// An empty reply makes Gson return null, so the next line throws and the failure
			// dialog is shown instead.
			UploadPicsResponse logoBean = gson.fromJson(mPic, UploadPicsResponse.class);
			picUrl = logoBean.getPic();
			Log.d("BR", picUrl);
			// The reply is handled on the main thread, where the loading box and popup live.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					picsSaved("0", uid, picUrl, token);
				}
			});

			ds.close();
			reader.close();
			con.disconnect();
		} catch (final Exception e) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showDialog("上传失败" + e);
				}
			});
			Log.i("败", "错误原因：" + e);
		}
	}

	private void showDialog(String mess) {
		new AlertDialog.Builder(this).setTitle("Message")
				.setMessage(mess)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	/**
	 * Tells the server to record picA, the address returned by the upload, for this user; the
	 * subscriber's callbacks drive the loading box and the avatar popup.
	 */
	private void picsSaved(String t,String uid,String picA,String Token){
		Map<String, String> options = new HashMap<>();
		options.put("t",t);
		options.put("uid", uid);
		options.put("picA", picA);
		options.put("Token", Token);

		Subscriber<PicsSavedResponse> subscriber = new Subscriber<PicsSavedResponse>() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading();
			}

			@Override
			public void onCompleted() {
				hideLoading();
			}

			@Override
			public void onError(Throwable e) {
				hideLoading();
				Utils.onErrorToast(UserInfoActivity.this, e);
			}

			@Override
			public void onNext(PicsSavedResponse picsSavedResponse) {
				String picsSavedFlag = picsSavedResponse.getFlag();
				String picsSavedDesc = picsSavedResponse.getDesc();
				Toast.makeText(UserInfoActivity.this, picsSavedDesc, Toast.LENGTH_SHORT).show();
				// Flag "0" shows the local file as the avatar and closes the popup; "2" clears the
				// stored UID and switches to LoginActivity, showing the description twice; any
				// other flag only shows it once.
				if ("0".equals(picsSavedFlag)) {
					Glide.with(UserInfoActivity.this).load(imagePath).into(ivUserTx);
					ctxpop.dismiss();
				} else if ("2".equals(picsSavedFlag)) {
					ctxpop.dismiss();
					Toast.makeText(UserInfoActivity.this, picsSavedDesc, Toast.LENGTH_SHORT).show();
					Utils.putValue(UserInfoActivity.this,"UID","");
					Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}

			}
		};
		HttpMethods.getInstance().picsSaved(subscriber, options);
	}

	/**
	 * Opens the rename popup; its button validates the text and calls editedInfo, and the back row
	 * just closes it.
	 */
	private void showChangeNamePop() {

		View changeNamePop = getLayoutInflater().inflate(R.layout.pop_changename, null);
		cnpop = new PopupWindow(changeNamePop,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		cnpop.setTouchable(true);
		// 点击外部popupwindow消失
		cnpop.setFocusable(true);
		cnpop.setBackgroundDrawable(new ColorDrawable(0));
		cnpop.setOutsideTouchable(true);
		userInfoActivity = (LinearLayout) findViewById(R.id.activity_user_info);
		cnpop.showAtLocation(userInfoActivity, Gravity.CENTER, 0, 0);
		final ImageView view = (ImageView) changeNamePop.findViewById(R.id.iv_backuser);
		final EditText etName = (EditText) changeNamePop.findViewById(R.id.et_name);
		TextView tvXGNC = (TextView) changeNamePop.findViewById(R.id.tv_xgnc);
		Button btChange = (Button) changeNamePop.findViewById(R.id.bt_change);
		RelativeLayout rlBackUser = (RelativeLayout) changeNamePop.findViewById(R.id.rl_back_user);
		// nickName is null until getMyInfo has delivered, leaving the hint empty.
		etName.setHint(nickName);
		TextPaint tp = tvXGNC.getPaint();
		tp.setFakeBoldText(true);
		rlBackUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cnpop.dismiss();

			}
		});
		btChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text is trimmed, so a name of only spaces counts as empty and sends no request.
				newNickName = etName.getText().toString().trim();
				if (!TextUtils.isEmpty(newNickName)){
					editedInfo("0",uid,token,newNickName);
				}else {
					Toast.makeText(UserInfoActivity.this, "昵称不能为空！", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Sends the new nickname; on flag "0" the label shows newNickName and the popup closes, and on
	 * flag "2" the stored UID is cleared and LoginActivity opens.
	 */
	private void editedInfo(String t,String uid, String Token, String nickName) {
		Map<String, String> options = new HashMap<>();
		options.put("t",t);
		options.put("uid", uid);
		options.put("Token", Token);
		options.put("nickName",nickName);
		Subscriber<EditedInfoResponse> subscriber = new Subscriber<EditedInfoResponse>() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading();
			}

			@Override
			public void onCompleted() {
				hideLoading();

			}

			@Override
			public void onError(Throwable e) {
				hideLoading();
				Utils.onErrorToast(UserInfoActivity.this, e);
			}

			@Override
			public void onNext(EditedInfoResponse editedInfoResponse) {
				String editedInfoFlag = editedInfoResponse.getFlag();
				String editedInfoDesc = editedInfoResponse.getDesc();
				Toast.makeText(UserInfoActivity.this, editedInfoDesc, Toast.LENGTH_SHORT).show();
				if ("0".equals(editedInfoFlag)) {
					tvUserName.setText(newNickName);
					cnpop.dismiss();

				} else if ("2".equals(editedInfoFlag)) {
					cnpop.dismiss();
					Utils.putValue(UserInfoActivity.this,"UID","");
					Toast.makeText(UserInfoActivity.this, editedInfoDesc, Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}

			}
		};
		HttpMethods.getInstance().editedInfo(subscriber, options);
	}

	/**
	 * Loads the profile and fills the id, nickname, classroom and student counts and avatar; flag
	 * "2" clears the stored UID and switches to LoginActivity.
	 */
	public void getMyInfo(String uid, String Token, String t) {
		Map<String, String> options = new HashMap<>();
		options.put("uid", uid);
		options.put("Token", Token);
		options.put("t", t);
		Subscriber<GetMyInfoResponse> subscriber = new Subscriber<GetMyInfoResponse>() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading();
			}

			@Override
			public void onCompleted() {
				hideLoading();
			}

			@Override
			public void onError(Throwable e) {
				hideLoading();
				Utils.onErrorToast(UserInfoActivity.this, e);
			}

			@Override
			public void onNext(GetMyInfoResponse getMyInfoResponse) {
				String getMyInfoFlag = getMyInfoResponse.getFlag();
				String getMyInfoDesc = getMyInfoResponse.getDesc();

				if ("0".equals(getMyInfoFlag)) {
					String userID = getMyInfoResponse.getUserID();
					tvUserId.setText(userID);
					nickName = getMyInfoResponse.getNickName();
					tvUserName.setText(nickName);
					String logo = getMyInfoResponse.getLogo();
					String msgCount = getMyInfoResponse.getMsgCount();
					String account = getMyInfoResponse.getAccount();
					String sysMsg = getMyInfoResponse.getSysMsg();
					// The system message value is stored for later reads under "SysMsg".
					Utils.putValue(UserInfoActivity.this, "SysMsg", sysMsg);
					String times = getMyInfoResponse.getSumTimes();

					// Minutes become milliseconds minus the zone's raw offset, so formatting in
					// that zone shows the duration as a clock time: "90" gives 5,400,000 ms,
					// formatted as "01小时30分". HH is hour of day, so 1500 minutes (25 h) prints
					// "01小时00分", and a non-numeric value throws NumberFormatException.
					long sumTimes = Long.parseLong(times)*60*1000 - TimeZone.getDefault().getRawOffset();
					SimpleDateFormat sDateFormat = new SimpleDateFormat("HH小时mm分");
					String time = sDateFormat.format(sumTimes);
					String classrooms = getMyInfoResponse.getRooms();
					String students = getMyInfoResponse.getStudents();
					tvUserData.setText("教室"+classrooms+"间"+"——学员"+students+"人");
					Log.d("br", "" + logo);
					// With no logo address, the avatar keeps its layout image.
					if (!TextUtils.isEmpty(logo)) {
						Glide.with(UserInfoActivity.this).load(logo).into(ivUserTx);
					}

				} else if ("2".equals(getMyInfoFlag)) {
					Toast.makeText(UserInfoActivity.this, getMyInfoDesc, Toast.LENGTH_SHORT).show();
					Utils.putValue(UserInfoActivity.this, "UID","");
					Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			}
		};
		HttpMethods.getInstance().getMyInfo(subscriber, options);
	}
}
