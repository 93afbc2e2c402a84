/*
 * Builds a shareable invitation poster and lets the user save it to the gallery or pass it to a
 * share dialog. Setup loads a background image sized to the screen width, draws a QR code of a
 * registration link that carries the stored recommend code and display name, and lays the poster
 * view out so it can be captured. Each button click first passes a storage-permission check. The
 * screen then hides the button row, draws the poster layout into a bitmap, and either writes it as
 * a JPEG into the gallery or hands it to ShareDialog. The captured bitmap is kept in posterBitmap
 * between these steps.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.qrcode.QRCodeWriter;

import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PermissionUtil;
import app.util.SpUtils;
import app.util.StatusBarHelper;

import butterknife.OnClick;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.R;

import ui.ShareDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Hashtable;

import com.google.zxing.common.BitMatrix;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.permission.PermissionCallback;

import log.Logger;

public class ShareRegisterActivity extends MyActivity {

	RelativeLayout posterLayout;
	LinearLayout shareOptionsLayout;
	ImageView posterImage;
	ImageView qrCodeView;
	IWXAPI wxApi;
	private Bitmap posterBitmap = null;
	String recommendCode = SpUtils.getString("recommendCode");
	/**
	 * Built once when the activity object is constructed, so later changes to the stored values
	 * are not seen. recommendName reads the nickName entry when that is non-empty, otherwise the
	 * realName entry.
	 */
	final String shareUrl = "https://h5share.agent.example/#/registeredAgent?recommendCode="
			+ recommendCode
			+ "&recommendName="
			+ SpUtils.getString(
			TextUtils.isEmpty(SpUtils.getString("nickName")) ? "realName" : "nickName");


	private ShareDialog wxShareHelper;

		/**
		 * Returns the ImageView's own bitmap when it holds a BitmapDrawable. For any other view it
		 * draws the view into a new RGB_565 bitmap of its current size, which has no alpha. The
		 * view must already be laid out with a non-zero width and height, because createBitmap
		 * rejects zero sizes.
		 */
		public static Bitmap captureView(View view) {
		// 如果是 ImageView 且有 Bitmap，直接返回原图
		if (view instanceof ImageView) {
			ImageView imageView = (ImageView) view;
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof BitmapDrawable) {
				return ((BitmapDrawable) drawable).getBitmap();
			}
		}

		// 常规 View 截图
		Bitmap bitmap;
		view.clearFocus();
		bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
		if (bitmap != null) {
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
			// Detaches the canvas from the bitmap once drawing is finished.
			canvas.setBitmap(null);
		}
		return bitmap;
	}

	/**
	 * Encodes contents as a QR code with error correction H and a 2-module margin, and returns an
	 * ARGB bitmap of width x height pixels. It returns null for empty contents or when encoding
	 * fails. A given logo is scaled to a fifth of the code size and painted over the centre, and
	 * the high correction level lets the code still scan with that area covered.
	 */
	public static Bitmap createQrCode(String contents, int width, int height, Bitmap logo) {
		Bitmap bitmap = null;
		if (TextUtils.isEmpty(contents)) {
			return bitmap;
		}
		try {
			//设置参数
			Hashtable<EncodeHintType, Object> map = new Hashtable<>();
			map.put(EncodeHintType.CHARACTER_SET, "utf-8");
			map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			map.put(EncodeHintType.MARGIN, 2);//设置白块宽度
			//调用 QRCodeWriter 的 encode 方法
			BitMatrix matrix = new QRCodeWriter().encode(
					contents, BarcodeFormat.QR_CODE, width, height, map);

			//得到 bitMatrix对象之后就是就是对于的二维码信息数据了
			//下面的代码是对于的图片处理过程

			//创建需要的logo图片的bitmap对象
			Bitmap logoBitmap = scaleLogo(logo, width, height);
			//二维码宽
			int bitmapWidth = width;
			//二维码高
			int bitmapHeight = height;
			int logoWidth = 0;
			int logoHeight = 0;
			int offsetX = bitmapWidth / 2;
			int offsetY = bitmapHeight / 2;
			// Centres the logo. With a 210 x 210 code and a 42 x 42 logo, offsetX = offsetY = (210
			// - 42) / 2 = 84, so the logo covers pixels 84 to 125 on each axis. Without a logo
			// both sizes stay 0 and the region test below never matches.
			if (null != logoBitmap) {
				//宽度
				logoWidth = logoBitmap.getWidth();
				//高度
				logoHeight = logoBitmap.getHeight();
				//计算logo 绘制的起点 x, y  要用二维码的宽度-logo的宽度 除于2  这个是logo起始点x轴的位置
				offsetX = (bitmapWidth - logoWidth) / 2;
				offsetY = (bitmapHeight - logoHeight) / 2;
			}

			//二维码中混存的数据
			int[] pixels = new int[bitmapWidth * bitmapHeight];
			for (int h = 0; h < bitmapHeight; h++) {
				for (int w = 0; w < bitmapWidth; w++) {
					if (w >= offsetX && w < offsetX + logoWidth && h >= offsetY && h < offsetY + logoHeight) {
						int pixel = logoBitmap.getPixel(w - offsetX, h - offsetY);
						// A pixel value of 0 is fully transparent, so the QR module underneath is
						// drawn there instead. Any other logo pixel is copied as it is.
						if (pixel == 0) {
							boolean isBlack = matrix.get(w, h);
							pixels[h * bitmapWidth + w] = isBlack ? 0xFF000000 : 0xFFFFFFFF;
						} else {
							pixels[h * bitmapWidth + w] = pixel;
						}
						continue;
					}
					// Outside the logo, set modules become opaque black and all other cells become
					// opaque white.
					if (matrix.get(w, h)) {
						//ture是条码存在的 地方
						pixels[h * bitmapWidth + w] = 0xFF000000;
					} else {
						//背景白色
						pixels[h * bitmapWidth + w] = 0xFFFFFFFF;
					}
				}
			}
			//创建一个二维对应的 bitmap
			bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
			//为哦bitmap 设置像素点
			bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 处理二维码logo缩放
	 */
	private static Bitmap scaleLogo(Bitmap src, int w, int h) {
		if (src == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		// Fits the logo inside a fifth of the target on both axes and keeps its aspect ratio. A
		// 100 x 100 logo on a 210 x 210 code gets min(42/100, 42/100) = 0.42 and becomes 42 x 42.
		// The true argument below turns on filtering.
		float scaleFactor = Math.min(w * 1.0f / 5 / src.getWidth(), h * 1.0f / 5 / src.getHeight());
		matrix.postScale(scaleFactor, scaleFactor);
		Bitmap bmp = Bitmap.createBitmap(
				src, 0, 0, src.getWidth(), src.getHeight(), matrix, true
		);
		return bmp;
	}

	/**
	 * Goes straight to the permission request and capture; the clicked view is not used.
	 */
	private void retrySaveAfterPermission(int type, View view) {
		checkPermissionThenCapture(type); // 重新走一遍保存流程
	}

	/**
	 * Gives the poster a size before it is on screen, so captureView gets a non-zero width and
	 * height. The width is exactly the display width, and the height is whatever the content needs
	 * up to 10000 pixels. The final layout applies those measured values.
	 */
	private void layoutViewForCapture(View view) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		int height = dm.heightPixels;
		view.layout(0, 0, width, height);
	//测量 view 的大小（让它按 match_parent 填满，内容自适应高度）
	view.measure(
				View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST) // height 设大一点，让内容决定高度
		);
		// 根据上面 measure 的结果，重新 layout
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	/**
	 * Loads the poster background as a bitmap and resizes posterImage to the screen width while
	 * keeping the aspect ratio. A 750 x 1334 image on a 1080-pixel screen gets a height of 1334 *
	 * 1080 / 750 = 1920 with integer division. Multiplying before dividing keeps precision. The
	 * image arrives through a Glide target callback, and a null result leaves the view unchanged.
	 */
	private void loadPosterImage(){
		Glide.with(context)
				.asBitmap()
				.load(2131558573)
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						if(resource!=null){
							int originalWidth = resource.getWidth();
							int originalHeight = resource.getHeight();
							int newWidth = originalWidth;
							int newHeight = originalHeight;
							if(originalWidth!=DensityUtils.getScreenWidth(context)){
								newWidth=DensityUtils.getScreenWidth(context);
								newHeight=originalHeight*newWidth/originalWidth;
							}
							Logger.log("图片宽高 "+originalWidth+" "+originalHeight+"  屏幕宽 "+DensityUtils.getScreenWidth(context)+" 高"+DensityUtils.getScreenHeight(context));
							Logger.log("计算后 "+newWidth+" "+newHeight);
							ViewGroup.LayoutParams params = posterImage.getLayoutParams();
							params.height=newHeight;
							params.width=newWidth;
							posterImage.setImageBitmap(resource);
							posterImage.setLayoutParams(params);

						}
					}
				});
	}

	/**
	 * Requests the Android 13+ image permission and the older storage permission in one call. On
	 * grant, the button row is hidden while the poster is drawn so it stays out of the image, then
	 * shown again. Type 1 saves the bitmap to the gallery, and any other type opens ShareDialog
	 * with it. On denial the user is told to enable photo access in settings; cancel does nothing.
	 */
	private void checkPermissionThenCapture(int type) {
			PermissionUtil.requestPermissions((FragmentActivity) context, new PermissionCallback() {
				@Override
				public void onDenied() {
					showMessage("在设置-应用中开启照片访问权限，以确保功能的正常使用！");

				}

				@Override
				public void onGranted() {
					shareOptionsLayout.setVisibility(View.GONE);
					if (type == 1) {
						posterBitmap = captureView(posterLayout);
						saveBitmapToGallery(posterBitmap);
						shareOptionsLayout.setVisibility(View.VISIBLE);
					} else {
						posterBitmap = captureView(posterLayout);
						shareOptionsLayout.setVisibility(View.VISIBLE);
						wxShareHelper = new ShareDialog(context, 3, null);
						wxShareHelper.show(System.currentTimeMillis(), posterBitmap);
					}
				}

				@Override
				public void onCancel() {

				}
			}, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

	/**
	 * Checks only the permission for the running API level: READ_MEDIA_IMAGES from Android 13
	 * (TIRAMISU), READ_EXTERNAL_STORAGE below. If it is missing, a tip dialog explains why first,
	 * and its button leads to the request. If it is already granted, the request and capture run
	 * at once.
	 */
	private void requestStoragePermission(int type) {
		RxPermissions rxPermissions =
				new RxPermissions((FragmentActivity) context);

		boolean hasPermission;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			hasPermission = rxPermissions.isGranted(
					Manifest.permission.READ_MEDIA_IMAGES);
		} else {
			hasPermission = rxPermissions.isGranted(
					Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		if (!hasPermission) {
			DialogUtils.showTipDialog(context,
					"需要您的同意才能使用照片访问权限，以上权限将用于保存图片到手机",
					view -> retrySaveAfterPermission(type, view)
			);
		} else {
			checkPermissionThenCapture(type);
		}
	}

	/*保存图片到相册*/
	public void saveBitmapToGallery(Bitmap bitmap) {
		// Stops with a toast when external storage is not mounted, before any directory or file is
		// touched.
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (!sdCardExist) {
			showToast("sdcard未使用");
			return;
		}
		File appDir;
		// From Android 11 (R) the target is the directory given by MediaDirectory; earlier
		// versions use the public DCIM folder. The mkdir call below creates only the last path
		// level.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			appDir = new File(MediaDirectory.getMediaDirectory(context) + File.separator);
		} else {
			appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			appDir = appDir.getAbsoluteFile();
		}
		/*创建目录*/
		if (!appDir.exists()) {
			appDir.mkdir();
		}

		/*文件命名*/
		final String fileName = "/zysagentshare.jpg";
		// Because the file name is fixed, each save replaces the previous poster file instead of
		// adding a new one.
		File file = new File(appDir, fileName);
		if (FileDeleteUtils.fileExists(fileName)) {
			file.delete();
		}

		/*输出图片到文件*/
		FileOutputStream outputStream = null;
		// Writes the bitmap as a JPEG at quality 100. On any failure the user sees a failure
		// toast, and the method returns before the gallery steps. The finally block closes the
		// stream when compress or flush threw before the close in the try.
		try {
			outputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			outputStream.flush();
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("appDir e=" + e);
			showToast("保存失败");
			return;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception ignored) {
				}
			}
		}
		try {
			// Inserts a copy of the saved file into the MediaStore image collection, titled with
			// the file name. A missing file is only printed.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Asks the media scanner to index the written file so gallery apps list it.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		showToast("保存成功");
	}


	@Override
	public Object createPresenter() {
		return null;
	}

	/**
	 * shareLocation saves the poster (type 1) and shareWechat shares it (type 2), and both go
	 * through the same permission check first.
	 */
	@OnClick({R.id.shareWechat, R.id.shareLocation})
	public void onClick(View view) {
		switch (view.getId()) {
			//保存到相册
			case R.id.shareLocation:
				requestStoragePermission(1);
				break;
			//分享
			case R.id.shareWechat:
				requestStoragePermission(2);
				break;
		}
	}

	/**
	 * Finds the poster views before loadPosterImage and the QR step use them. It draws a 210 x 210
	 * pixel QR code of shareUrl into qrCodeView, and lays the poster out last so it has a size for
	 * capture.
	 */
	@Override
	public void initViews(Bundle savedInstanceState) {
		StatusBarHelper.setTranslucent(this);
		StatusBarHelper.setStatusBarMode(this, true, true);
		wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		TitlebarView titleView = findViewById(R.id.title);
		titleView.setTitle("分享邀请");
		titleView.setOnViewClick(new TitlebarView.ViewClickListener() {
			@Override
			public void leftClick() {
				finish();
			}

			@Override
			public void rightClick() {

			}
		});
		posterLayout = findViewById(R.id.rootView);
		shareOptionsLayout = findViewById(R.id.shareLin);
		posterImage = findViewById(R.id.imgBg);
		qrCodeView = findViewById(R.id.imageCode);
		loadPosterImage();
		Bitmap render = BitmapFactory.decodeResource(getResources(), 0);
		qrCodeView.setImageBitmap(createQrCode(shareUrl, 210, 210, render));
		layoutViewForCapture(posterLayout);
	}

	@Override
	public int getLayoutId() {
		return 2131427447;
	}


}
