/*
 * Shows one page of a gift list in a RecyclerView: each adapter gets the whole list plus a page
 * index and page size, and turns its local row positions into list indices by adding mIndex *
 * mPageSize. Binding fills the title, amount and icon of each row. A tap stores that item's
 * absolute index as the selection, writes its title, icon, id and amount to shared preferences,
 * and rebinds every row so only the chosen row gets the rounded highlight background.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.GiftListBean;
import com.hyphenate.easeui.utils.ScreenUtil;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.hyphenate.easeui.utils.UIUtils;

import java.util.List;

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {
 private Context mContext;
 private List<GiftListBean.ListBean> mDatas;
 private int mPageSize;    //每页显示的个数
 private int mIndex;       //页标识 第N页
 private final LayoutInflater mLayoutInflater;



 private List<GiftListBean.ListBean> homeEntrances; //所有的

 public EntranceAdapter(Context mContext, List<GiftListBean.ListBean> homeEntrances,int mIndex, int mPageSize) {
  this.mContext = mContext;
  this.homeEntrances = homeEntrances;
  this.mPageSize = mPageSize;
  // mDatas and homeEntrances refer to the same list: getItemCount reads mDatas while binding reads
  // homeEntrances.
  mDatas = homeEntrances;
  this.mIndex = mIndex;
  mLayoutInflater = LayoutInflater.from(mContext);

 }


 public onClick onClick;

 public void setOnClick(EntranceAdapter.onClick onClick1) {
  onClick = onClick1;
 }

 @NonNull
 @Override
 public EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  EntranceViewHolder holder = new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_entrance, null));
  return holder;
 }

 /**
  * Absolute list index of the selected item, or -1 when none is selected; each adapter instance
  * keeps its own value.
  */
 int post=-1;

 @Override
 public void onBindViewHolder(@NonNull EntranceViewHolder holder, int position) {
  // Maps the page-local row to the full list, e.g. page index 1 with 8 per page and row 3 gives
  // index 11.
  final int pos = position + mIndex * mPageSize;
  holder.entranceNameTextView.setText(homeEntrances.get(pos).getTitle());
  holder.entrance_price.setText(""+homeEntrances.get(pos).getAmount());
  Glide.with(UIUtils.getContext()).load(homeEntrances.get(pos).getIcon()).into(holder.entranceIconImageView);
  if (post==pos){
   holder.fl_item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_roundedcorners_color158467_edge_1a158467fill_5dp));
  }else {
   holder.fl_item.setBackground(null);
  }
  holder.itemView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    GiftListBean.ListBean bean = EntranceAdapter.this.homeEntrances.get(pos);
    post=pos;
    SharedPreferenceUtil.getInstance().setString("giftName",bean.getTitle());
    SharedPreferenceUtil.getInstance().setString("giftIcon",bean.getIcon());
    SharedPreferenceUtil.getInstance().setString("giftId",""+bean.getId());
    SharedPreferenceUtil.getInstance().setString("giftAmount",""+bean.getAmount());
    // Rebinding all rows clears the highlight from the previously selected row and draws it on the
    // new one.
    EntranceAdapter.this.notifyDataSetChanged();
   }
  });
 }

 @Override
 public int getItemCount() {
  // A full page is shown while more items exist past this page, otherwise the remainder: 20 items,
  // 8 per page, index 2 gives 20 > 24 false, so 20 - 16 = 4 rows; index 0 gives 8.
  return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
 }

 @Override
 public long getItemId(int position) {
  // Returns the same absolute list index that onBindViewHolder computes.
  return position + mIndex * mPageSize;
 }

 public interface onClick {
  void onClick(int position);
 }

 class EntranceViewHolder extends RecyclerView.ViewHolder {
  private ImageView entranceIconImageView;
  TextView entrance_price;
  private TextView entranceNameTextView;
  LinearLayout fl_item;

  EntranceViewHolder(View itemView) {
   super(itemView);
   entranceIconImageView = itemView.findViewById(R.id.entrance_image);
   entrance_price =  itemView.findViewById(R.id.entrance_price);
   entranceNameTextView = itemView.findViewById(R.id.entrance_name);
   fl_item=itemView.findViewById(R.id.fl_item);
   // Each item fills the parent's width and is a quarter of the screen width tall.
   ViewGroup.LayoutParams layoutParam = new LinearLayout.LayoutParams(-1, (int) (ScreenUtil.getScreenWidth() / 4f));
   itemView.setLayoutParams(layoutParam);
  }
 }


}
