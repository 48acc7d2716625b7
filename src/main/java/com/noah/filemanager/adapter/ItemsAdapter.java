/*
 * Binds ZFileBean rows into the item_file layout: each row shows the file name and one info line,
 * and its click goes to an AppItemClickListener built from this adapter and the row's holder.
 */
package com.noah.filemanager.adapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaria.cleaner.R;
import com.zp.z_file.content.ZFileBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AppItemClickListener;

/**
 * 文件列表：文件显示大小，图片文件夹显示图片数；点击交给 onItemClickListener（数据里的位置）
 */
public class ItemsAdapter extends BaseQuickAdapter<ZFileBean, BaseViewHolder> {

    public Function1<? super Integer, Unit> onItemClickListener;

    public ItemsAdapter() {
        super(R.layout.item_file, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZFileBean bean) {
        // Files show their byte size through byte2FitMemorySize; folders show a count, so
        // imageCount 3 gives "3张图片", while 0 falls back to "文件夹".
        String info = bean.isFile() ? ConvertUtils.byte2FitMemorySize(bean.getSize())
                : bean.getImageCount() > 0 ? bean.getImageCount() + "张图片" : "文件夹";
        holder.setText(R.id.tv_name, bean.getFileName()).setText(R.id.tv_info, info);
        // A new listener is set on every bind, so a recycled row never keeps the previous bean's
        // holder.
        holder.itemView.setOnClickListener(new AppItemClickListener(this, holder));
    }
}
