/*
 * Serves a Gallery of guide images that looks endless: getCount reports Integer.MAX_VALUE and each
 * position maps to item `position % count`. getView needs `context` to be an ImageGuideActivity.
 * It looks the item up in that activity's bitmapCache, and on a miss it shows the
 * "background_first_load" entry while a LoadImageTask is started for the item. The chosen bitmap
 * is kept as the view's tag and reused when the view is recycled. Each bind also updates the
 * activity's indicator with the wrapped index.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ImageGuideActivity;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

	ImageAdapter self;

	Context context;

	//图片数量
	private int count = 0;
	//所有图片
	private List items = null;
	
	Handler  handler = new ImageHandler(this);
	
	private static int lastPosition = 0;

	//有参构造器
	public ImageAdapter(Context context,List items){
		super();
		this.context = context;
		this.self = this;
		// `count` is fixed here; an empty list makes every `position % count` throw
		// ArithmeticException.
		this.count = items.size();
		this.items = items;
	}

	public int getCount() {
		// Example: with 3 images, position 7 shows `items.get(7 % 3)`, which is `items.get(1)`.
		return  Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		//两个序列求余相等
		return items.get(position%count);
	}

	// 取得索引值
	public long getItemId(int position) {
		// `lastPosition` is static, so it holds the last id requested from any instance.
		this.lastPosition = position;
		return position;
	}

	// 产生View对象
	public View getView(int position, View convertView, ViewGroup parent) {
                 
		View view;
		Bitmap bitmap;
		
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_image_guide, null); 
			view.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
			
			bitmap = ((ImageGuideActivity)context).bitmapCache.get(items.get(position%count));
			if(bitmap == null){
				bitmap = ((ImageGuideActivity)context).bitmapCache.get("background_first_load");
				LoadImageTask loadImageTask = new LoadImageTask(this, view);
				loadImageTask.execute((Integer)items.get(position%count));
			}
			view.setTag(bitmap);
		}else{
			view = convertView;
			bitmap = (Bitmap)view.getTag();
			
		}
		
		ImageView image = (ImageView)view.findViewById(R.id.background_image); 
		image.setImageBitmap(bitmap);
		// 设置缩放方式
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		
		((ImageGuideActivity)context).updateIndicator(position%count);
		return view;
		
	}
}
