/*
 * Shows a tree of columns or users in user_list_item rows. A checkbox click goes to the library's
 * setCheckedone, and nodes whose ids are in the list from setSelectList are pre-checked. The
 * checked state lives on each Node held by TreeRecyclerAdapter. Each bind may copy the saved
 * selection onto the node, then paints the checkbox, icon, label and role name from it. The
 * checkbox stays visible on every row, and no node is refused on click.
 */
package com.raldeno.social.ui.adapter.columns;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raldeno.social.R;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;

import java.util.ArrayList;
import java.util.List;

public class SimpleTreeRecyclerOneAkrAdapter extends TreeRecyclerAdapter {
    /**
     * Ids to show as selected; a null or empty list skips the restore step.
     */
    List<SelectColumnsBean> selectList=new ArrayList<>();
    /**
     * Counts binds from -1, so the first bind sets it to 0.
     */
    int num=-1;

    public SimpleTreeRecyclerOneAkrAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                            int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }
    public SimpleTreeRecyclerOneAkrAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                            int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public void setSelectList(List<SelectColumnsBean> selectList) {
        this.selectList=selectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHoder(View.inflate(mContext, R.layout.user_list_item, null));
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        MyHoder viewHolder = (MyHoder) holder;
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The click has already toggled the box, so isChecked() is the new state
                    // handed to the library for this bound node.
                    setCheckedone(node, viewHolder.cb.isChecked());
            }
        });


        // 首次绑定时按已选列表回显选中状态
        num++;
        // The restore runs only while the bind count has not passed the position. If positions 0
        // to 7 bind first, num runs 0 to 7 and each restores. A rebind of position 2 when num is
        // 10 skips the restore and leaves the node's flag as it is.
        if (num<=position&&selectList!=null&&selectList.size()>0){
            // An exact id match checks the node and stops. Every non-matching id before it is
            // passed with the node to setChildCheckedNew with true.
            for (SelectColumnsBean bean:selectList){
                if (bean.getId().equals(node.getId())){
                    node.setChecked(true);
                    break;
                }else {
                    setChildCheckedNew(node,true,bean.getId());
                }
            }
        }
        // Both states are written, because the holder may still show another node's tick.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
        // Only the icon depends on the -1 value; the checkbox remains shown for all rows.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());

        // The role label is shown only for nodes whose isuser is 1 and whose role name is
        // non-empty; otherwise it is GONE and takes no space.
        if (node.getIsuser()!=null&&node.getIsuser().equals("1")){
            if (node.getRolename()!=null&&node.getRolename().length()>0){
                viewHolder.id_rolname.setVisibility(View.VISIBLE);
                viewHolder.id_rolname.setText(node.getRolename());
            }else {
                viewHolder.id_rolname.setVisibility(View.GONE);
            }
        }else {
            viewHolder.id_rolname.setVisibility(View.GONE);
        }
    }


    class MyHoder extends  RecyclerView.ViewHolder{
        public TextView label;
        public CheckBox cb;
        public ImageView icon;
        public TextView id_rolname;
        public MyHoder(View view) {
            super(view);
            cb=view.findViewById(R.id.cb_select_tree);
            label=view.findViewById(R.id.id_treenode_label);
            icon=view.findViewById(R.id.icon);
            id_rolname=view.findViewById(R.id.id_rolname);
        }
    }



}
