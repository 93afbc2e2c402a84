/*
 * Runs the will-confirmation screen in stages. First it counts down 3, 2, 1, then it plays a
 * question audio that arrives as Base64 text. During playback it highlights the question text one
 * character per tick and scrolls hidden lines into view. After playback it either captures a
 * spoken answer or completes after a wait, depending on willType. onCreate reads all tuning values
 * from willParam, onCreateView starts the countdown timers, and the start timer's onFinish plays
 * the audio; the player's state listener drives the highlight timer and, when playback ends, the
 * recorder. A screenshot taken at a set character is combined with the preview frame from
 * PreviewFrameTask and passed to listener with the result.
 */
package face.will;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.Animatable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.R;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.a.a_2;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.VolumeDetector;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.VoiceRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.a.c_2$a;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.a.c_2$b;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;

import app.thread.ThreadUtils;
import logging.AppLogger;

import audio.AudioInfoPlayer;
import audio.AudioErrorListener;
import audio.AudioCompletionListener;

import common.CountDownTimer2;
import common.EventReporter;
import common.RepeatTimer;

import recorder.AudioConfig;
import recorder.AudioDataCollector;
import recorder.MediaRecorderHelper;
import recorder.RecordFinishListener;
import recorder.VadListener;

import utils.BitmapUtils;
import utils.VideoRecordUtils;

import fragment.FaceView;
import face.WillListener;
import face.WillVideoParam;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 远场意愿校验主页面UI
 * 此页面进行播报，以及识别
 */
public final class WillFragment extends Fragment implements a_2.b_2, VadListener {

    private static final String TAG = "FaceWillFragment";

    /**
     * Must be set before onCreate. When it is null, onCreate only logs, and every tuning value
     * stays at zero.
     */
    public WillParam willParam;
    public WillVideoParam willVideoParam;
    public WillListener listener;
    /**
     * Set by takeSelfScreenshot and cleared in onDestroy before the executor shuts down.
     */
    public boolean screenshotRequested;

    WbWillUiTips uiTips = new WbWillUiTips();

    String willType;
    String willText;
    String willAudio;

    private boolean passVolumeCheck;
    boolean recordVideo;
    /**
     * Starts true, so screenshots stay on unless willParam's F() returns false.
     */
    private boolean screenshotEnabled = true;

    /**
     * Highlight character count at which the screenshot is taken. onStartPlay computes it as
     * (int)(screenshotTime * text length), so 0.5 with 40 characters gives 20.
     */
    int screenshotCount;
    Bitmap previewBitmap;
    /**
     * Preview frame size read from willParam's f() and h(). PreviewFrameTask swaps the two when it
     * rotates a frame by 90 or 270 degrees.
     */
    int previewWidth;
    int previewHeight;
    /**
     * The size PreviewFrameTask scales the preview bitmap to before composition.
     */
    int pictureWidth;
    int pictureHeight;

    a_2 volumeController;
    /**
     * The volume read just before playback. volumeSaved tells onStop whether it holds a real
     * reading to restore.
     */
    float savedVolume;
    private boolean volumeSaved;
    /**
     * Playback raises the volume to this value when savedVolume is below it. lowestPlayVolume is
     * the floor: a value at or under it makes b(float) abort while playing.
     */
    float playVolThreshold;
    private float lowestPlayVolume;

    /**
     * Layout values from willParam that composeScreenshot uses to place the preview and the
     * circle.
     */
    private float imageLeft;
    private float imageTop;
    private float borderTop;
    private float imageScale;

    /**
     * Counts countdown ticks; steps 0, 1 and 2 show 3, 2 and 1.
     */
    private int countDownStep = 0;

    RepeatTimer countdownTimer;
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message what=1 comes only from countDownTask. The arg1 value 3 marks the first tick,
            // which also reveals the countdown layout.
            if (1 == msg.what) {
                if ((msg.arg1 == 3)) {
                    // 当只显示一行时，文字大小设置为36dp
                    if (expressText.getLineCount() == 1){
                        countDownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                    }
                    countDownLayout.setVisibility(View.VISIBLE);
                    countDownText.setText("3");
                } else {
                    countDownText.setText(String.valueOf(msg.arg1));
                }
            }
            super.handleMessage(msg);
        }
    };
    private TimerTask countDownTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the timer thread, so it only builds a message. Any step past 2 leaves arg1
            // at its default of 0.
            Message msg = new Message();
            msg.what = 1;
            if (countDownStep == 0) {
                msg.arg1 = 3;
            } else if (countDownStep == 1) {
                msg.arg1 = 2;
            } else if (countDownStep == 2) {
                msg.arg1 = 1;
            }
            countDownHandler.sendMessage(msg);
            countDownStep++;
        }
    };

    /**
     * onStartPlay multiplies this by the text length, so it acts as the fraction of the text
     * highlighted before the screenshot.
     */
    float screenshotTime;
    /**
     * muteTimeout sets the mute timer. muteThreshold, muteTimeout and muteWaitTime are passed to
     * VolumeDetector. playModeWaitTime is the wait before completing for willType "1".
     */
    long muteTimeout;
    double muteThreshold;
    long muteWaitTime;
    long playModeWaitTime;
    /**
     * Holds the result of volumeController.c(). When true, sensitivity is set to 5, playback uses
     * STREAM_VOICE_CALL, and onStop turns the speakerphone off and sets normal mode.
     */
    boolean speakerMode;
    AudioInfoPlayer audioPlayer = new AudioInfoPlayer();
    AudioConfig audioConfig = new AudioConfig();
    public VoiceRecorder audioRecorder = new VoiceRecorder();
    private CountDownTimer2 startTimer;
    CountDownTimer2 uploadTimer;
    CountDownTimer2 muteTimer;
    /**
     * Set by PixelCopyListener or composeScreenshot. It stays null if no screenshot has finished
     * when the result is reported.
     */
    String screenshotBase64;
    /**
     * Set in onPrepared; onStartPlay divides it by the text length to get the per-character tick.
     */
    int audioDuration;

    // 语音是否检测到过，主要判断是否需要更新UI
    private boolean voiceDetected;
    // 播报状态
    boolean playing;

    /**
     * Number of characters highlighted so far, raised by one on each kalaOkTask tick.
     */
    private int kalaOkIndex = 0;

    RepeatTimer kalaOkTimer;
    /**
     * Scroll state built on the first tick. lineStarts holds each line's first character index and
     * lineHeights each line's height. scrollLines counts hidden lines still to scroll, lineIndex
     * is the next line to reveal, and moveCount is the character index that triggers the reveal.
     */
    private int lineIndex = 0;
    private int moveCount;
    private int[] lineStarts;
    private int[] lineHeights;
    private int scrollLines;
    private int scrollCount;
    // 当前需要移动的距离，达到文字过多只滚动过程中，滚动距离不再从0开始，所以需要自己记录
    private int moveHeight;
    // 当前滚动距离
    int scrollY;

    // view截图使用的线程池
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    // fragment上下文引用
    Context appContext;

    /**
     * Set only when the parent fragment is a FaceView; all tips are shown through it.
     */
    FaceView faceView;

    // 播报类型动画
    TimerTask kalaOkTask = new TimerTask() {
        @Override
        public void run() {
            // Only posts message 2, so the timer thread never touches views.
            Message message = new Message();
            message.what = 2;
            kalaOkHandler.sendMessage(message);
        }
    };
    private Handler kalaOkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Ticks can still arrive after the fragment is detached, when getActivity and
            // getResources cannot be used.
            if (!isAdded()) {
                AppLogger.warn(TAG, "kalaOkHandler willFragemnt not added()!");
                return;
            }

            if (2 == msg.what) {
                kalaOkIndex++;
                // 首先判断文字内容是否需要滚动显示，只需要基于第一个文字进行判断即可
                // 其次，需要记录换行的文字所对应的位置，以便计算出文字行高，在进行自动上滚时计算滚动距离
                // 最后滚动动画，启动如果文字内容够显示，则直接进行非滚动显示,如果滚动显示，则改编文本设置
                if (kalaOkIndex == 1) {
                    // 1、文本显示行数
                    int lines = expressText.getLineCount();
                    // Measured on the first tick, after layout, so the line count and height
                    // reflect the rendered text, which onCreateView caps at 120dp.
                    int height = expressText.getHeight();
                    // 行高计算方式1：行数计算基于FontMetrics对象，即paint.getFontMetrics()，包括top，bottom，ascent，descent等信息
                    // 行高=descent-ascent;文字内容高度=bottom-top
                    // 行高计算方式2：行数计算基于Layout对象，即textView.getLayout()
                    // 从getLineStart、getLineEnd，可以得到整个文本中每一行文字中的第一个和最后一个文字的索引位置；
                    // 从getLineDescent、getLineAscent，可以得到每一行文字的行高相关信息，包括文本高度和上下间距
                    Paint textPaint = new Paint();
                    textPaint.setTextSize(BitmapUtils.dpToPx(getActivity(), 16));
                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    AppLogger.debug(TAG, "calTextAutoMoveParams font metrics:"
                            + fontMetrics.top + "," + fontMetrics.bottom + "," + fontMetrics.ascent + "," + fontMetrics.descent + "," + fontMetrics.leading
                            + ",height1:" + (fontMetrics.top - fontMetrics.bottom) + ",height2:" + (fontMetrics.descent - fontMetrics.ascent));

                    Layout layout = expressText.getLayout();

                    // 2、计算当前textView实际可以完全展示的行数
                    // 当前最后一行文字是否完全显示，则是根据上一行文字已经显示的高度和其实位置叠加当前行高，去判断其最后一行的高度是否在textView的高度内
                    int viewClipHeight = 0;
                    int completeShowLine = 0;
                    Rect bounds = new Rect();
                    // Sized to the layout's line count. These arrays are the only source of scroll
                    // distances and reveal points.
                    lineStarts = new int[layout.getLineCount()];
                    lineHeights = new int[layout.getLineCount()];
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        int startIndex = layout.getLineStart(i);
                        int endIndex = layout.getLineEnd(i);

                        lineStarts[i] = startIndex;

                        layout.getLineBounds(i, bounds);
                        lineHeights[i] = bounds.height();
                        // 避免最后一行计算有误，当前解决方式是在最后一行时，使用上一行的高度，假设文本内容，最后一行的文本高度和上一行基本相同，不影响计算结果
                        if (i == layout.getLineCount() - 1 && (i - 1) >= 0) {
                            lineHeights[i] = lineHeights[i - 1];
                        }

                        // remainH is the space left before this line is added. Once the running
                        // height reaches the view height, the line counts as fully shown only if
                        // remainH exceeds descent minus ascent minus half the descent. For ascent
                        // -40 and descent 10 that limit is 45, so 50 pixels left counts as shown
                        // and 40 does not.
                        int remainH = height - viewClipHeight;
                        viewClipHeight += bounds.height();
                        if (viewClipHeight >= height) {
                            float descent = fontMetrics.descent;
                            double realDefH = descent / 2.0f;
                            double realRemainH = descent - fontMetrics.ascent - realDefH;
                            AppLogger.debug(TAG, "calTextAutoMoveParams remainH:" + remainH + "," + realDefH + "," + realRemainH);
                            if (remainH > realRemainH) {
                                completeShowLine++;
                            }
                        } else {
                            completeShowLine++;
                        }
                        AppLogger.debug(TAG, "calTextAutoMoveParams  line" + i + " text info: (" + startIndex + "," + endIndex + ")" + expressText.getText().subSequence(startIndex, endIndex) + ",lineWidth:" + layout.getLineWidth(i));
                        AppLogger.debug(TAG, "calTextAutoMoveParams  line" + i + " font info:d-a:" + (layout.getLineDescent(i) - layout.getLineAscent(i)) + ",b-t:" + (layout.getLineBottom(i) - layout.getLineTop(i)) + ",bounds=" + bounds);
                    }

                    AppLogger.debug(TAG, "calTextAutoMoveParams tv lines=" + lines + ",tvH=" + height + ",completeShowLine=" + completeShowLine);
                    // Example: 5 lines with 3 fully visible and lineStarts 0, 12, 24, 36, 48 gives
                    // scrollLines 2, lineIndex 3 and moveCount 36.
                    if (lines == completeShowLine) {
                        AppLogger.debug(TAG, "calTextAutoMoveParams no need auto move");
                        // 不需要滚动时，滚动行数为0
                        scrollLines = 0;
                    } else if (lines > completeShowLine) {
                        AppLogger.debug(TAG, "calTextAutoMoveParams check if need auto move");
                        scrollLines = lines - completeShowLine;
                        AppLogger.debug(TAG, "calTextAutoMoveParams need auto move：" + scrollLines);
                        lineIndex = completeShowLine;
                        updateMoveCount();
                    }
                }

                // In that example, tick 36 scrolls by lineHeights[3] and moves moveCount to 48.
                // Tick 48 scrolls by lineHeights[4]; lineIndex 5 is then out of range, so
                // moveCount stays 48, which the index has already passed. When no scroll is needed
                // moveCount stays 0, and the index never equals 0 after its first increment.
                if (kalaOkIndex == moveCount) {
                    AppLogger.infoWithTag(TAG, "needScroll，scroll lines=" + scrollLines + ",moveCount:" + moveCount);
                    // 当滚动行数为0时，标记动画滚动结束
                    if (scrollLines == 0) {
                        AppLogger.infoWithTag(TAG, "scroll end");
                    } else {
                        // 达到文本滚动的位置，此处开始自动上滚文本，有可能是文本不需要滚动，或者当前需要换行滚动，或文本滚动结束
                        scrollCount++;
                        // moveHeight accumulates because the animator targets an absolute scrollY,
                        // not an offset.
                        moveHeight += lineHeights[lineIndex];
                        AppLogger.debug(TAG, "moveH=" + moveHeight);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(expressText, "scrollY", moveHeight);
                        objectAnimator.setDuration(500);
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                AppLogger.infoWithTag(TAG, "scroll animator start");
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // scrollY is updated only when an animation ends. Every later tick
                                // reapplies it after setText.
                                scrollY = expressText.getScrollY();
                                AppLogger.infoWithTag(TAG, "scroll animator end：" + scrollY);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                AppLogger.infoWithTag(TAG, "scroll animator cancel");
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                AppLogger.infoWithTag(TAG, "scroll animator repeat");
                            }
                        });
                        objectAnimator.start();
                        scrollLines--;
                        lineIndex++;
                        updateMoveCount();
                        AppLogger.debug(TAG, "next:" + moveCount + ";scrollCount:" + scrollCount + ",needScroll=" + scrollLines);
                    }
                }

                // Fires once, on the tick equal to screenshotCount. A screenshotCount of 0, or
                // more than one past the text length, never matches, because ticks start at 1 and
                // stop one past the length.
                if (kalaOkIndex == screenshotCount) {

                    AppLogger.debug(TAG, "time to screenshot");
                    // 26及以上版本用pixelCopy截图，低于26用原方案截图
                    if (screenshotEnabled) {
                        if (!isAdded() || getActivity() == null) {
                            AppLogger.warn(TAG, "screenshotView willFragemnt not added() or is null!");
                        } else {
                            AppLogger.debug(TAG, "screenshotView");
                            final View decorView = getActivity().getWindow().getDecorView();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                AppLogger.debug(TAG, "use pixelCopy");
                                pixelCopyScreenshot(decorView);
                            } else {
                                AppLogger.debug(TAG, "use self screenshot");
                                takeSelfScreenshot(decorView);
                            }
                        }
                    } else {
                        AppLogger.warn(TAG, "no need screenshot!");
                    }
                }

                // The whole text is highlighted on tick len, and tick len+1 cancels the timer. For
                // 40 characters the timer stops on tick 41.
                if (kalaOkIndex > willText.length()) {
                    AppLogger.infoWithTag(TAG, "kalaOk finished!");
                    if (kalaOkTimer != null) {
                        kalaOkTimer.cancel();
                        kalaOkTimer = null;
                    }
                    return;
                }

                if (!isAdded()) {
                    AppLogger.warn(TAG, "drawKalaOkText willFragemnt not added()!");
                } else {
                    // The bold and colour spans cover characters 0 to kalaOkIndex. setText resets
                    // the scroll, so the last settled scrollY is put back right after it.
                    SpannableString spannableString = new SpannableString(willText);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.wbcf_will_express_text_changed));
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, kalaOkIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan, 0, kalaOkIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    expressText.setText(spannableString);
                    expressText.setScrollY(scrollY);
                }
            }
        }
    };

    /**
     * Reports code 41101 through onError when audio recording cannot start or video recording
     * finishes with false. Does nothing while listener is null.
     */
    final void reportRecordError() {
        if (listener != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41101";
            error.desc = "音频录制启动错误";
            error.reason = "音频录制启动错误";
            listener.onError(error);
        }
    }

    TextView expressText;

    RelativeLayout audioLayout;
    ImageView playingImage;
    TextView playingText;
    WaveView waveView;

    RelativeLayout countDownLayout;
    private TextView countDownText;

    LinearLayout textAniContainer;

    /**
     * Holds the window-sized bitmap that PixelCopy fills. On success that whole window capture is
     * encoded to Base64 as is, with no preview composition. On failure it falls back to the
     * drawing-cache path, which does compose.
     */
    private static class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

        private final WillFragment fragment;
        private final Bitmap bitmap;
        private final View view;

        PixelCopyListener(WillFragment fragment, Bitmap bitmap, View view) {
            this.fragment = fragment;
            this.bitmap = bitmap;
            this.view = view;
        }

        @Override
        public void onPixelCopyFinished(int copyResult) {
            if (copyResult == PixelCopy.SUCCESS) {
                AppLogger.debug(TAG, "PixelCopy SUCCESS!");
                // 将bitmap转换成String
                fragment.screenshotBase64 = BitmapUtils.toBase64(bitmap);
            } else {
                AppLogger.warn(TAG, "PixelCopy FAILED!");
                // pixelcopy失败时，继续使用view截屏
                // A result that arrives after the fragment is gone has no executor to compose on.
                if (fragment.isAdded()) {
                    fragment.takeSelfScreenshot(view);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    void pixelCopyScreenshot(View view) {
        // The Handler passed to PixelCopy is created on the calling thread, so the result and any
        // fallback capture run there. Exceptions from the request are logged, and screenshotBase64
        // is left unchanged.
        if (view == null) {
            AppLogger.warn(TAG, "pixelCopyScreenshot view is null!");
            return;
        }
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            try {
                PixelCopy.OnPixelCopyFinishedListener listener = new PixelCopyListener(this, bitmap, view);
                PixelCopy.request(getActivity().getWindow(), bitmap, listener, new Handler());
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(TAG, "PixelCopy FAILED!" + e.toString());
            }
        }
    }

    /**
     * The capture runs on the calling UI thread; compositions run on the single-thread executor,
     * one at a time.
     */
    void takeSelfScreenshot(View view) {
        AppLogger.debug(TAG, "bitmapScreenshot");
        // Set before the capture; onDestroy clears it.
        screenshotRequested = true;
        // 在主线程中截取view缓存
        // The cache is copied before drawing caching is turned off again, because turning
        // it off releases the cache bitmap.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        // 根据缓存创建图片
        // A view too large for the drawing cache gives null, which skips the capture here.
        if (bitmap != null) {
            backgroundBitmap = Bitmap.createBitmap(bitmap);
        }
        // 释放缓存
        view.setDrawingCacheEnabled(false);
        // Composition runs on the single-thread executor and only yields a result if previewBitmap
        // is already set. Otherwise PreviewFrameTask's own call to composeScreenshot completes it
        // when the frame arrives.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                composeScreenshot();
            }
        });
    }

    private void updateMoveCount() {
        // Points moveCount at the first character of line lineIndex. When lineIndex is out of
        // range it only logs, so moveCount keeps its old value and no further scroll triggers.
        if (lineStarts != null && lineIndex < lineStarts.length) {
            moveCount = lineStarts[lineIndex];
        } else {
            AppLogger.warn(TAG, "updateMoveCount invalid:" + lineStarts + "," + lineIndex);
        }
    }

    /**
     * Copy of the window capture from takeSelfScreenshot; composeScreenshot needs both this and
     * previewBitmap.
     */
    private Bitmap backgroundBitmap;
    private boolean composing;

    final void composeScreenshot() {

        // The first call that finds both bitmaps sets composing, and any later call from either
        // path returns here.
        if (composing) {
            AppLogger.debug(TAG, "is working,return");
            return;
        }

        AppLogger.debug(TAG, "bitmapTogether");

        if (previewBitmap != null && backgroundBitmap != null) {
            composing = true;
            int backgroundWidth = backgroundBitmap.getWidth();
            int backgroundHeight = backgroundBitmap.getHeight();
            // First layer: the preview alone, drawn at imageLeft and imageTop on a transparent
            // canvas the size of the window, so it lines up with the window capture.
            Bitmap resultBitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(previewBitmap, imageLeft, imageTop, null);
            canvas.save();
            canvas.restore();

            Bitmap pBitmap = Bitmap.createBitmap(resultBitmap);
            // Circle centre and radius in window pixels. With imageScale 1.5 and borderTop 200,
            // the radius is 372 and y is 200 + 12 + 372 = 584. backgroundWidth / 2 is integer
            // division, so a width of 1081 gives 540.
            float x = backgroundWidth / 2;
            float y = borderTop + imageScale * 8 + 248 * imageScale;
            float radius = 248 * imageScale;

            AppLogger.debug(TAG, "bitmap size:" + backgroundWidth + "," + backgroundHeight + "," + x + "," + y + "," + radius);


            final Bitmap composeTo = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas1 = new Canvas(composeTo);
            canvas1.drawBitmap(backgroundBitmap, 0, 0, null);
            Paint paint = new Paint();
            // The preview layer is used as a clamped shader, so the circle paints preview pixels
            // at their own positions. Outside the circle the window capture shows through.
            Shader mShader = new BitmapShader(pBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(mShader);
            paint.setAntiAlias(true);
            canvas1.drawCircle(x, y, radius, paint);
            canvas1.save();
            canvas1.restore();
            screenshotBase64 = BitmapUtils.toBase64(composeTo);
        } else {
            AppLogger.warn(TAG, "preview or bg is null!");
        }
    }

    // 将NV21格式的预览帧转换为图片
    final Bitmap decodeYuv(byte[] data) {
        // Decodes through a JPEG at quality 90. YuvImage reads the data as NV21 at previewWidth x
        // previewHeight, and BitmapFactory decodes the JPEG bytes. The result has that size, or is
        // null if decoding fails.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        outputStream.reset();
        Rect rect = new Rect(0, 0, previewWidth, previewHeight);
        new YuvImage(data, ImageFormat.NV21, previewWidth, previewHeight, null).compressToJpeg(rect, 90, outputStream);
        Bitmap bitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.size());
        try {
            outputStream.reset();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity must be non-null here. The application context is later used for dpToPx,
        // event reports and the a_2 instance.
        this.appContext = getActivity().getApplicationContext();
        if (willParam == null) {
            AppLogger.error(TAG, "willParam is null!");
        } else {
            willType = willParam.B();
            willText = willParam.s();
            willParam.b();
            willAudio = willParam.d();

            // 录音录像是否开启
            passVolumeCheck = willParam.D();
            recordVideo = willParam.E();
            screenshotEnabled = willParam.F();
            AppLogger.debug(TAG, "isRecordWillVideo:" + recordVideo + ",isScreenShot:"
                    + screenshotEnabled + ",isPassVolumeCheck:" + passVolumeCheck);

            // The three checks run in order. The first empty value is logged and every tuning
            // value below is skipped, so all of them stay at zero.
            if (TextUtils.isEmpty(willType)) {
                AppLogger.error(TAG, "willType is null!");
            } else if (TextUtils.isEmpty(willText)) {
                AppLogger.error(TAG, "willText is null!");
            } else if (TextUtils.isEmpty(willAudio)) {
                AppLogger.error(TAG, "willAudio is null!");
            } else {
                // 读取外部参数
                playVolThreshold = willParam.o();
                lowestPlayVolume = willParam.j();
                screenshotTime = willParam.w();
                muteThreshold = willParam.k();
                muteTimeout = willParam.l();
                muteWaitTime = willParam.m();
                playModeWaitTime = willParam.n();
                int camOri = willParam.g();

                // 视频参数
                previewHeight = willParam.h();
                previewWidth = willParam.f();


                pictureWidth = willParam.q();
                pictureHeight = willParam.p();

                imageLeft = willParam.i();
                imageTop = willParam.x();
                borderTop = willParam.e();
                imageScale = willParam.t();

                // Width and height go into audioConfig swapped. A zero leaves audioConfig's own
                // value in place.
                if (previewHeight != 0) {
                    audioConfig.videoWidth = previewHeight;
                }
                if (previewWidth != 0) {
                    audioConfig.videoHeight = previewWidth;
                }
                audioConfig.cameraOrientation = camOri;

                AppLogger.debug(TAG, "playVolThreshold =" + playVolThreshold
                        + ",muteThreshold =" + muteThreshold
                        + ",muteTimeout =" + muteTimeout
                        + ",lowestPlayVolume =" + lowestPlayVolume
                        + ",screenshotTime=" + screenshotTime
                        + ",muteWaitTime =" + muteWaitTime
                        + ",playModeWaitTime=" + playModeWaitTime
                        + ",width=" + previewHeight
                        + ",height=" + previewWidth
                        + ",camOri=" + camOri
                        + ",left=" + imageLeft
                        + ",top=" + imageTop
                        + ",borderTop=" + borderTop
                        + ",pwidth=" + pictureWidth
                        + ",pheight=" + pictureHeight
                        + ",scale=" + imageScale);
            }
        }

        // 获取界面引用
        Fragment parentFragment = getParentFragment();
        // Later calls to faceView in the start timer and the play callbacks assume this parent was
        // a FaceView.
        if (parentFragment instanceof FaceView) {
            AppLogger.debug(TAG, "onCreate get faceView");
            faceView = (FaceView) parentFragment;
            faceView.setFrameVisibility(View.GONE);
            faceView.showSubTip("");
            faceView.showTip(uiTips.kyc_will_play_text_in_frame);
        }

        // volumeController.a is set to this fragment, which implements a_2.b_2. speakerMode comes
        // from c().
        volumeController = new a_2(appContext);
        volumeController.a = this;
        speakerMode = volumeController.c();
        if (speakerMode) {
            audioConfig.sensitivity = 5;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.wbcf_fragment_face_intention, container, false);

        textAniContainer = view.findViewById(R.id.wbcf_will_text_ani_container);

        expressText = view.findViewById(R.id.wbcf_will_express_tv);
        // The scroll logic in kalaOkHandler measures against this 120dp cap.
        int maxHeight = BitmapUtils.dpToPx(appContext, 120);
        expressText.setMaxHeight(maxHeight);
        expressText.setText(willText);

        countDownLayout = view.findViewById(R.id.wbcf_will_count_down_rl);
        countDownText = view.findViewById(R.id.wbcf_will_count_down_tv);
        audioLayout = view.findViewById(R.id.wbcf_will_audio_rl);
        playingText = view.findViewById(R.id.wbcf_will_playing_text);
        playingImage = view.findViewById(R.id.wbcf_will_playing_ani);
        waveView = view.findViewById(R.id.wbcf_will_detect_wv);

        AppLogger.infoWithTag(TAG, "showCountDownAnimation");
        // Scheduled only when no countdown timer exists, with 500 and 1000 as delay and period.
        // Its ticks step the display through 3, 2 and 1.
        if (countdownTimer == null) {
            countdownTimer = new RepeatTimer();
            countdownTimer.schedule(countDownTask, 500, 1000);
        }

        if (startTimer == null) {
            startTimer = new CountDownTimer2(3500, 3000) {
                @Override
                public void onFinish() {
                    // Stops the countdown ticks first, so no later tick changes countDownText
                    // after the layout is hidden.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    // 倒计时结束，隐藏倒计时界面，显示播报动画
                    countDownLayout.setVisibility(View.GONE);

                    // 启动播放文字和动画
                    AppLogger.infoWithTag(TAG, "startPlayAudioAndShowAni");

                    // 重新设定文本下边距
                    LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) expressText.getLayoutParams();
                    textParams.bottomMargin = 0;
                    expressText.setLayoutParams(textParams);

                    faceView.showTip(uiTips.kyc_will_listen_and_confirm);
                    createDropAni();

                    playingText.setText(uiTips.kyc_will_playing);
                    playingImage.setImageResource(R.drawable.wbcf_will_play_ani);
                    Animatable anim = (Animatable) playingImage.getDrawable();
                    anim.start();

                    AppLogger.infoWithTag(TAG, "startPlayAudioInfo");
                    // The value from a() is kept in savedVolume. b(playVolThreshold) is called
                    // only when savedVolume is below the threshold. onPlayFinish and onStop pass
                    // savedVolume back to b.
                    savedVolume = volumeController.a();
                    volumeSaved = true;
                    AppLogger.debug(TAG, "curVolume =" + savedVolume);

                    if (savedVolume < playVolThreshold) {
                        volumeController.b(playVolThreshold);
                    } else {
                        AppLogger.infoWithTag(TAG, "current volume is satisfied,no need change.");
                    }

                    // -1 means no stream type is set on the MediaPlayer, as the streamType >= 0
                    // check below shows.
                    int streamType = -1;
                    if (speakerMode) {
                        streamType = AudioManager.STREAM_VOICE_CALL;
                    }
                    AudioInfoPlayer.AudioStateListener stateListener = new AudioInfoPlayer.AudioStateListener() {
                        @Override
                        public void onStartPlay() {
                            AppLogger.infoWithTag(TAG, "onStartPlay");

                            EventReporter.getInstance().report(appContext, "willservice_play_enter", null, null);

                            // 初始化时滚动变量
                            expressText.setMovementMethod(ScrollingMovementMethod.getInstance());

                            // The per-character period is audioDuration / len in whole
                            // milliseconds, so 12000 ms over 40 characters gives 300.
                            int len = willText.length();
                            long speed = audioDuration / len;
                            screenshotCount = (int) (screenshotTime * len);

                            AppLogger.debug(TAG, "len=" + len + ",speed=" + speed + ",numToScrnshot=" + screenshotCount);

                            if (kalaOkTimer == null) {
                                kalaOkTimer = new RepeatTimer();
                                kalaOkTimer.schedule(kalaOkTask, 0, speed);
                            }

                            playing = true;
                        }

                        @Override
                        public void onPrepared(int duration) {
                            AppLogger.debug(TAG, "audio prepared:" + duration);
                            audioDuration = duration;
                        }

                        @Override
                        public void onPrepareError(String msg, String extra) {
                            AppLogger.error(TAG, "onPrepareError:" + msg + "," + extra);
                            // 上报播放音频报初始化错误
                            if (listener != null) {
                                WbFaceInnerError error = new WbFaceInnerError();
                                error.domain = "WBFaceErrorDomainNativeProcess";
                                error.code = "41103";
                                error.desc = "播报音频文件加载失败";
                                error.reason = msg + "," + extra;
                                listener.onError(error);
                            }
                        }

                        @Override
                        public void onPlayFinish() {
                            AppLogger.infoWithTag(TAG, "onPlayFinish");
                            playing = false;

                            expressText.setHorizontalScrollBarEnabled(true);
                            volumeController.b(savedVolume);

                            // willType "0" listens for a spoken answer, and "1" completes after
                            // playModeWaitTime. Any other value does nothing after playback.
                            if ("0".equals(willType)) {
                                AppLogger.infoWithTag(TAG, "startDetectAnswerAndUpload");
                                faceView.showTip(uiTips.kyc_will_answer_question);
                                playingText.setText(uiTips.kyc_will_detecting);
                                Animatable anim = (Animatable) playingImage.getDrawable();
                                anim.stop();
                                playingImage.setVisibility(View.GONE);
                                waveView.setVisibility(View.VISIBLE);
                                waveView.d();

                                //创建保护计时器
                                if (muteTimer == null) {
                                    // muteTimer runs to its end only if onVolumeChanged(false) has
                                    // not cancelled and cleared it first. On finishing it calls
                                    // audioRecorder.c() and aborts with 41102.
                                    muteTimer = new CountDownTimer2(muteTimeout, muteTimeout / 2) {
                                        @Override
                                        public void onFinish() {
                                            AppLogger.infoWithTag(TAG, "muteCtd finished!answer mute timeout！");
                                            EventReporter.getInstance().report(appContext, "willservice_answer_mute_timeout", null, null);

                                            audioRecorder.c();
                                            // 上报未检测到声音
                                            if (listener != null) {
                                                WbFaceInnerError error = new WbFaceInnerError();
                                                error.domain = "WBFaceErrorDomainNativeProcess";
                                                error.code = "41102";
                                                error.desc = "没有检测到麦克风声音";
                                                error.reason = "MUTE last 5s,voice detect timeout!";
                                                listener.onAbort(error);
                                            }
                                        }

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                        }
                                    }.start();
                                }

                                // 启动录音
                                VoiceRecorder recorder = audioRecorder;
                                AppLogger.infoWithTag("WbVideoAudioRecorder", "startAudioRecord");
                                boolean recordStarted = true;
                                // recorder.c is the audioConfig assigned right after playback
                                // starts. When video recording has already created recorder.d,
                                // this setup is skipped and recordStarted stays true.
                                if (recorder.d == null) {
                                    MediaRecorderHelper recorderHelper = recorder.d = new MediaRecorderHelper();
                                    AudioConfig config = recorder.c;
                                    if (!recorderHelper.initAudioRecord(false, config.sampleRate, config.channelConfig, config.sensitivity)) {
                                        recordStarted = false;
                                    }
                                }

                                if (recordStarted) {
                                    if (recorder.e == null) {
                                        recorder.e = new AudioDataCollector(recorder.c);
                                    }
                                    recorder.i = true;

                                    EventReporter.getInstance().report(appContext, "willservice_record_answer_start", null, null);
                                    // 开始检测
                                    AppLogger.infoWithTag("WbVideoAudioRecorder", "startAudioDetected");
                                    recorder.a = WillFragment.this;
                                    MediaRecorderHelper recorderHelper = recorder.d;
                                    if (recorderHelper != null) {
                                        recorderHelper.listener = recorder.k;
                                    }
                                    // Built with muteThreshold, muteTimeout, muteWaitTime and
                                    // recorder.j, after recorder.a has been set to this fragment
                                    // as the VadListener.
                                    VolumeDetector detector = new VolumeDetector(muteThreshold, muteTimeout, muteWaitTime, recorder.j);
                                    recorder.b = detector;
                                    AppLogger.debug("VolumeDetector", "start");
                                    detector.a = System.currentTimeMillis();
                                    detector.k = false;
                                    detector.g = true;
                                    detector.i = false;
                                    detector.h = true;
                                    recorder.h = true;
                                } else {
                                    reportRecordError();
                                }
                            } else if ("1".equals(willType)) {
                                AppLogger.infoWithTag(TAG, "startWillUpload");
                                if (uploadTimer == null) {
                                    // After the timer ends, audioRecorder.a() runs first if
                                    // recordVideo is set. Then onComplete is posted to the main
                                    // thread with null audio and whatever screenshot exists at
                                    // that moment.
                                    uploadTimer = new CountDownTimer2(playModeWaitTime, playModeWaitTime / 2) {
                                        @Override
                                        public void onFinish() {
                                            if (recordVideo) {
                                                audioRecorder.a();
                                            }
                                            ThreadUtils.runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (listener != null) {
                                                        listener.onComplete(null, screenshotBase64);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }
                                    }.start();
                                }
                            }

                        }

                        @Override
                        public void onPlayError(String msg, String extra) {
                            AppLogger.error(TAG, "onPlayError:" + msg + "," + extra);
                            playing = false;
                            // 上报音频播放错误
                            if (listener != null) {
                                WbFaceInnerError error = new WbFaceInnerError();
                                error.domain = "WBFaceErrorDomainNativeProcess";
                                error.code = "41104";
                                error.desc = "麦克风被占用，音频播报失败";
                                error.reason = msg + "," + extra;
                                listener.onError(error);
                            }
                        }
                    };

                    // 初始化播放器并播放音频
                    AudioInfoPlayer player = audioPlayer;
                    // A player left from an earlier run is stopped if it is playing, then
                    // released. Errors while doing so are logged, and a new player is created
                    // anyway.
                    if (player.mediaPlayer != null) {
                        AppLogger.warn("WbAudioPlayer", "audioInfoPlayer already exist!");
                        boolean isPlaying = player.mediaPlayer.isPlaying();
                        try {
                            if (isPlaying) {
                                AppLogger.warn("WbAudioPlayer", "audioInfoPlayer is already playing");
                                player.mediaPlayer.stop();
                            }
                            player.mediaPlayer.release();
                            player.mediaPlayer = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    AppLogger.debug("WbAudioPlayer", "init audioInfoPlayer:" + streamType);
                    player.mediaPlayer = new MediaPlayer();
                    player.mediaPlayer.setOnErrorListener(new AudioErrorListener(player, stateListener));
                    player.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(player, stateListener));
                    if (streamType >= 0) {
                        player.mediaPlayer.setAudioStreamType(streamType);
                    }
                    player.mediaPlayer.setLooping(false);
                    // Each failure calls onPrepareError or onPlayError and breaks out of this
                    // block, so onStartPlay and the highlight timer never start. The recorder
                    // setup after the block still runs.
                    playAudio:
                    {
                        try {
                            // Base64.decode throws IllegalArgumentException on invalid input; the
                            // catch below reports it as a setDataSource error.
                            byte[] audioData = Base64.decode(willAudio, Base64.NO_WRAP);
                            File audioFile = File.createTempFile("question", ".wav");
                            // MediaPlayer reads the audio from this temporary file's descriptor.
                            // The file is removed once the descriptor has been handed over.
                            audioFile.deleteOnExit();
                            try (FileOutputStream outputStream = new FileOutputStream(audioFile)) {
                                outputStream.write(audioData);
                            }
                            FileInputStream inputStream = new FileInputStream(audioFile);
                            try {
                                player.mediaPlayer.setDataSource(inputStream.getFD());
                            } finally {
                                inputStream.close();
                                audioFile.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLogger.error("WbAudioPlayer", "audioInfoPlayer source error:" + e.getMessage());
                            stateListener.onPrepareError("setDataSource error", e.toString());
                            break playAudio;
                        }
                        try {
                            player.mediaPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateListener.onPrepareError("prepare error", e.toString());
                            break playAudio;
                        }
                        // onPrepared runs before start, so audioDuration is set before onStartPlay
                        // divides it.
                        stateListener.onPrepared(player.mediaPlayer.getDuration());
                        try {
                            player.mediaPlayer.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateListener.onPlayError("start play error", e.toString());
                            break playAudio;
                        }
                        stateListener.onStartPlay();
                    }

                    VoiceRecorder recorder = audioRecorder;
                    // Hands the recorder audioConfig, which carries the swapped video size, the
                    // camera orientation and any sensitivity set in onCreate.
                    recorder.c = audioConfig;
                    if (recordVideo) {
                        Context activity = getActivity();
                        RecordFinishListener recordListener = new RecordFinishListener() {
                            @Override
                            public void onRecordFinished(boolean result) {
                                if (!result) {
                                    reportRecordError();
                                }
                            }
                        };
                        WillVideoParam videoParam = willVideoParam;
                        AppLogger.debug("WbVideoAudioRecorder", "startRecordVideo");
                        // The video goes under the cache directory in abKycWillVideo, as WILL_VID_
                        // followed by the current milliseconds and .mp4. recorder.f is set only
                        // when the folder exists or mkdir succeeds; an existing folder is passed
                        // to recorder.b first.
                        String absolutePath = activity.getCacheDir().getAbsolutePath();
                        String separator = File.separator;
                        String basePath = absolutePath + separator + "abKycWillVideo";
                        AppLogger.debug("WbVideoAudioRecorder", "init basePath=" + basePath);
                        File baseDir = new File(basePath);
                        boolean pathReady = true;
                        if (!baseDir.exists()) {
                            if (!baseDir.mkdir()) {
                                AppLogger.error("WbVideoAudioRecorder", "init mkdir error");
                                pathReady = false;
                            }
                        } else {
                            AppLogger.infoWithTag("WbVideoAudioRecorder", "base path exists,delete old files");
                            recorder.b(baseDir);
                        }
                        if (pathReady) {
                            recorder.f = basePath + separator + "WILL_VID_" + System.currentTimeMillis() + ".mp4";
                            AppLogger.infoWithTag("WbVideoAudioRecorder", "init mVideoPath=" + recorder.f);
                        }
                        if (recorder.d == null) {
                            recorder.d = new MediaRecorderHelper(videoParam);
                        }
                        VideoRecordUtils.execute(new c_2$a(recorder), new c_2$b(recorder, recordListener));
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending request would make onPreviewFrame submit to the shut-down executor.
        screenshotRequested = false;
        // shutdown lets an already submitted composition finish but rejects any new task.
        executor.shutdown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        a_2 controller = volumeController;
        // Unregisters only when controller.f records a registration, and then clears the flag and
        // controller.a. Errors from unregisterReceiver are logged.
        if (controller.f) {
            try {
                controller.c.unregisterReceiver(controller.b);
                controller.a = null;
                controller.f = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        a_2 controller = volumeController;
        // Each resume creates a new a_2.a_3 receiver for VOLUME_CHANGED_ACTION, registers it and
        // sets controller.f for onPause to check.
        controller.b = new a_2.a_3(controller, controller.e);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        controller.c.registerReceiver(controller.b, filter);
        controller.f = true;
        controller.a = this;
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 释放语音相关对象，释放音量控制器
        AppLogger.debug(TAG, "onStop");
        // Each timer is cancelled and set to null, so the null checks that guard their creation
        // see them as absent.
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
        if (muteTimer != null) {
            muteTimer.cancel();
            muteTimer = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (kalaOkTimer != null) {
            kalaOkTimer.cancel();
            kalaOkTimer = null;
        }
        if (speakerMode) {
            AppLogger.debug("VolumeChangeObserver", "setSpeakerOff");
            volumeController.d.setSpeakerphoneOn(false);
            volumeController.d.setMode(AudioManager.MODE_NORMAL);
        }
        // The volume saved before playback, once saved, is restored even if playback never finished.
        if (volumeSaved) {
            volumeController.b(savedVolume);
        }
        audioPlayer.release();
        waveView.c();
        audioRecorder.c();
    }

    @Override
    public void onVolume(double volume) {
        AppLogger.debug(TAG, "onVolume:" + volume);
        // The (int) cast applies to volume before the division, so the fraction is dropped first.
        // 42.7 gives 42 / 28 = 1.5, which is clamped to 1, and 14 gives 0.5.
        float v = (int) volume / 28.0f;
        waveView.k = v;
        waveView.k = v > 1 ? 1 : v;
        waveView.a();
        waveView.postInvalidate();
    }

    @Override
    public void onVadFinished(final int result) {
        AppLogger.debug(TAG, "onVadFinished:" + result);

        // A result of 1 is also reported as an answer timeout, but the recording is still stopped
        // and sent.
        if (1 == result) {
            EventReporter.getInstance().report(appContext, "willservice_answer_timeout", null, null);
        }

        if (recordVideo) {
            audioRecorder.a();
        }
        // 停止录音并取出录音数据
        VoiceRecorder recorder = audioRecorder;
        // Clears recorder.i and recorder.h and stops recorder.d before reading the collected
        // audio. With no collector the audio is an empty string, which is reported as 41101.
        recorder.i = false;
        recorder.h = false;
        if (recorder.d != null) {
            recorder.d.stop();
        }
        final String audioBase64;
        if (recorder.e != null) {
            audioBase64 = recorder.e.getAudioData();
        } else {
            audioBase64 = "";
        }
        if (TextUtils.isEmpty(audioBase64)) {
            AppLogger.error(TAG, "record failed!");

            if (listener != null) {
                WbFaceInnerError error = new WbFaceInnerError();
                error.domain = "WBFaceErrorDomainNativeProcess";
                error.code = "41101";
                error.desc = "音频录制中出错";
                error.reason = "音频录制中出错";
                listener.onError(error);
            }

        } else {
            AppLogger.debug(TAG, "audio len=" + audioBase64.length());
            // View updates and onComplete run on the main thread. The screenshot passed is
            // whatever screenshotBase64 holds then, possibly null.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    waveView.c();
                    waveView.setVisibility(View.GONE);
                    playingText.setText(uiTips.kyc_will_detect_finished);
                    if (listener != null) {
                        listener.onComplete(audioBase64, screenshotBase64);
                    }
                }
            });
        }
    }


    private void createDropAni() {
        // Pins expressText to its current height first, so the later layout changes do not resize
        // it. The animator runs from 0 to marginBottom: the container's margin shrinks by the
        // value while audioLayout grows by it. With marginBottom 300, a value of 100 gives a
        // margin of 200 and a height of 100.
        if (!isAdded()) {
            AppLogger.warn(TAG, "createDropAni willFragemnt not added()!");
            return;
        }

        AppLogger.debug(TAG, "createDropAni");
        int height = expressText.getHeight();
        AppLogger.debug(TAG, "height:" + height);

        ViewGroup.LayoutParams layoutParams = expressText.getLayoutParams();
        layoutParams.height = height;
        expressText.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams textAniContainerParam = (RelativeLayout.LayoutParams) textAniContainer.getLayoutParams();
        final int marginBottom = textAniContainerParam.bottomMargin;
        AppLogger.debug(TAG, "marginBottom=" + marginBottom);

        // 开启下滑动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, marginBottom);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                RelativeLayout.LayoutParams textAniContainerParam = (RelativeLayout.LayoutParams) textAniContainer.getLayoutParams();
                textAniContainerParam.bottomMargin = marginBottom - currentValue;
                textAniContainer.setLayoutParams(textAniContainerParam);

                ViewGroup.LayoutParams layoutParams1 = audioLayout.getLayoutParams();
                layoutParams1.height = currentValue;
                audioLayout.setLayoutParams(layoutParams1);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onVolumeChanged(boolean regainState) {
        AppLogger.debug(TAG, "onVolumeChanged:" + regainState);

        // true shows the speak-louder sub tip unless a voice was detected before. false clears the
        // tip, cancels the mute timer and sets voiceDetected, which suppresses later tips.
        if (regainState) {
            // 如果语音曾经检测到过，就不提示
            if (!voiceDetected) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        faceView.showSubTip("请大声说话");
                    }
                });
            }
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    faceView.showSubTip("");
                }
            });

            // 取消计时
            if (muteTimer != null) {
                muteTimer.cancel();
                muteTimer = null;
                AppLogger.debug(TAG, "detect voice,cancel mute cdt!");
            }

            if (!voiceDetected) {
                voiceDetected = true;
            }
        }
    }

    @Override
    public void b(float volume) {
        // passVolumeCheck skips the check entirely. Otherwise, only while playing, any call with a
        // volume at or below lowestPlayVolume aborts with 41106.
        if (passVolumeCheck) {
            return;
        }

        AppLogger.debug(TAG, "Volume Check Changed:" + volume);

        // 播放时，如果音量小于阈值，直接上报并退出
        if (playing) {
            if (volume <= lowestPlayVolume) {
                AppLogger.error(TAG, "lower than threshold!");
                if (listener != null) {
                    WbFaceInnerError error = new WbFaceInnerError();
                    error.domain = "WBFaceErrorDomainNativeProcess";
                    error.code = "41106";
                    error.desc = "播报音量太低，用户主动退出";
                    error.reason = "播报音量太低，用户主动退出";
                    listener.onAbort(error);
                }
            }
        }
    }
}
