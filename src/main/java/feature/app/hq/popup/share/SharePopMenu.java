/*
 * Builds a bottom menu with three rows for sharing a screenshot of the activity to a WeChat chat
 * or to Moments, or for cancelling. show() builds the menu and addItem() wires each row. Every row
 * dismisses the popup first, and only the two share rows go on to share(). share() checks that
 * WeChat is installed, draws the decor view into a bitmap with takeScreenshot(), and sends it as
 * an image message with a scaled thumbnail.
 */
package feature.app.hq.popup.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 行情详情底部弹出的分享菜单：把当前屏幕截图分享给微信好友或朋友圈
 */
public class SharePopMenu {

	private final Activity activity;

	public SharePopMenu(Activity activity) {
		this.activity = activity;
	}

	public void show(View parent) {
		LinearLayout menu = new LinearLayout(activity);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(Color.WHITE);
		PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		addItem(menu, popup, "微信好友", SendMessageToWX.Req.WXSceneSession);
		addItem(menu, popup, "微信朋友圈", SendMessageToWX.Req.WXSceneTimeline);
		// -1 marks the cancel row, since the click handler only shares when scene is 0 or more.
		addItem(menu, popup, "取消", -1);
		popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	private void addItem(LinearLayout menu, final PopupWindow popup, String text, final int scene) {
		TextView item = new TextView(activity);
		item.setText(text);
		item.setGravity(Gravity.CENTER);
		item.setPadding(0, 30, 0, 30);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				if (scene >= 0) {
					share(scene);
				}
			}
		});
		menu.addView(item);
	}

	/** 截取当前屏幕 */
	public Bitmap takeScreenshot() {
		View root = activity.getWindow().getDecorView();
		// Math.max(1, …) keeps the bitmap at least 1×1 when the decor view has not been laid out
		// yet, because createBitmap rejects a zero size.
		Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.RGB_565);
		root.draw(new Canvas(shot));
		return shot;
	}

	private void share(int scene) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
		if (!api.isWXAppInstalled()) {
			Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		Bitmap shot = takeScreenshot();
		WXMediaMessage message = new WXMediaMessage(new WXImageObject(shot));
		// The thumbnail is 90 px wide and keeps the aspect ratio with integer division: a
		// 1080×1920 shot gives 90*1920/1080 = 160 px high, and the floor of 1 covers very wide
		// shots.
		message.setThumbImage(Bitmap.createScaledBitmap(shot, 90, Math.max(1, 90 * shot.getHeight() / shot.getWidth()), true));
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction string is the current time in milliseconds with an "img" prefix, so each
		// request gets its own id.
		req.transaction = "img" + System.currentTimeMillis();
		req.message = message;
		req.scene = scene;
		api.sendReq(req);
	}
}
