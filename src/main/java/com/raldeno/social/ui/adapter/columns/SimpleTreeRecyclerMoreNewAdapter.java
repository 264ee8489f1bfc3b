/*
 * Presents a tree of columns or users with checkboxes for picking several. Nodes whose ids appear
 * in the list given to setSelectList are pre-checked. The nodes and their checked flags live in
 * the library's TreeRecyclerAdapter. onBindViewHolder copies the saved selection onto nodes,
 * paints the row from the node, and shows a role name on user rows. A tap on a node flagged
 * nocheck unticks the box and shows a toast instead of reaching setMoreCheckedLast. setSelectList
 * should be called before the first bind, because restoring the selection depends on the bind
 * counter.
 */
package com.raldeno.social.ui.adapter.columns;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raldeno.social.R;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：选择栏目</p>
 */
public class SimpleTreeRecyclerMoreNewAdapter extends TreeRecyclerAdapter {


    /**
     * Ids to show as already selected; a null or empty list skips the restore step.
     */
    List<SelectColumnsBean> selectList=new ArrayList<>();
    /**
     * Counts binds. It starts at -1 so the first bind makes it 0.
     */
    int num=-1;

    public SimpleTreeRecyclerMoreNewAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                            int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }
    public SimpleTreeRecyclerMoreNewAdapter(RecyclerView mTree, Context context, List<Node> datas,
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
                // Nodes flagged isNocheck are unticked again at once, so their box never stays
                // checked and the library is not told of the tap.
                if (!node.isNocheck()){
                    setMoreCheckedLast(node, viewHolder.cb.isChecked());
                }else {
                    viewHolder.cb.setChecked(false);
                    Toast.makeText(mContext, "你不可选择此栏目", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // 首次绑定时按已选列表回显选中状态
        num++;
        // The restore runs only while the bind count has not passed the position. On first layout,
        // positions 0 to 9 bind with num 0 to 9, so each row restores. A later rebind of position
        // 3 with num at 12 skips the restore and keeps the node's current flag.
        if (num<=position&&selectList!=null&&selectList.size()>0){
            // For each saved id: an exact match checks this node and ends the loop. Otherwise the
            // node and that id go to the library's setChildCheckedNew with true.
            for (SelectColumnsBean bean:selectList){
                if (bean.getId().equals(node.getId())){
                    node.setChecked(true);
                    break;
                }else {
                    setChildCheckedNew(node,true,bean.getId());
                }
            }
        }
        // Set in both branches so a recycled checkbox shows this node's flag.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
        // An icon value of -1 hides the icon; any other value shows that resource. The checkbox
        // stays visible either way.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());

        // The role name appears only for user nodes (isuser equal to 1) that have a non-empty role
        // name; every other row hides it with GONE.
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
