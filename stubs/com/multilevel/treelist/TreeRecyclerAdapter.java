// Stands in for the customised multilevel treelist adapter (com.multilevel.treelist.TreeRecyclerAdapter):
// shows nodes as an indented tree in a RecyclerView. Nodes are linked by id/pId; levels below
// defaultExpandLevel start open; tapping a branch row opens or closes it. Subclasses make and fill
// the rows and check nodes through the setChecked* methods.
package com.multilevel.treelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /** Every node in tree order. */
    protected List<Node> mAllNodes = new ArrayList<>();
    /** The nodes whose branches are open, as shown. */
    protected List<Node> mNodes = new ArrayList<>();

    private final List<Node> given = new ArrayList<>();
    private final Map<Node, Boolean> known = new IdentityHashMap<>();
    private final int defaultExpandLevel;
    private final int iconExpand;
    private final int iconNoExpand;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                               int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        addNodes(datas);
        buildTree();
    }

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    /**
     * Adds the nodes not shown yet and rebuilds the tree.
     */
    public void addData(List<Node> nodes) {
        addNodes(nodes);
        buildTree();
        notifyDataSetChanged();
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /**
     * Checks or unchecks the node with everything under it; a parent is checked when all its
     * children are.
     */
    public void setChecked(Node node, boolean checked) {
        setSubtree(node, checked);
        for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
            boolean all = true;
            for (Node child : parent.getChildren()) {
                all &= child.isChecked();
            }
            parent.setChecked(all);
        }
        notifyDataSetChanged();
    }

    /**
     * Single choice: the node becomes the only checked one.
     */
    public void setCheckedone(Node node, boolean checked) {
        for (Node each : mAllNodes) {
            each.setChecked(false);
        }
        node.setChecked(checked);
        notifyDataSetChanged();
    }

    /**
     * Multiple choice: checks or unchecks just this node.
     */
    public void setMoreCheckedLast(Node node, boolean checked) {
        node.setChecked(checked);
        notifyDataSetChanged();
    }

    /**
     * Checks or unchecks the nodes under this one whose id equals the given id. Safe to call while
     * a row is being bound.
     */
    public void setChildCheckedNew(Node node, boolean checked, Object id) {
        for (Node child : node.getChildren()) {
            if (id != null && id.equals(child.getId())) {
                child.setChecked(checked);
            }
            setChildCheckedNew(child, checked, id);
        }
    }

    private void setSubtree(Node node, boolean checked) {
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            setSubtree(child, checked);
        }
    }

    private void addNodes(List<Node> nodes) {
        if (nodes == null) {
            return;
        }
        for (Node node : nodes) {
            if (node != null && known.put(node, Boolean.TRUE) == null) {
                given.add(node);
                node.setExpand(false);
                node.setLevel(-1);
            }
        }
    }

    private void buildTree() {
        for (Node node : given) {
            node.getChildren().clear();
            node.setParent(null);
        }
        for (Node child : given) {
            for (Node parent : given) {
                if (parent != child && child.getpId() != null && child.getpId().equals(parent.getId())) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        mAllNodes = new ArrayList<>();
        for (Node node : given) {
            if (node.getParent() == null) {
                addInOrder(node, 0);
            }
        }
        refreshVisible();
    }

    private void addInOrder(Node node, int level) {
        boolean isNew = node.getLevel() < 0;
        node.setLevel(level);
        if (isNew) {
            node.setExpand(level < defaultExpandLevel);
        }
        mAllNodes.add(node);
        for (Node child : node.getChildren()) {
            addInOrder(child, level + 1);
        }
    }

    private void refreshVisible() {
        mNodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            boolean open = true;
            for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
                open &= parent.isExpand();
            }
            if (open) {
                mNodes.add(node);
            }
            if (node.isLeaf()) {
                node.setIcon(-1);
            } else {
                node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
            }
        }
    }

    /**
     * Opens or closes the branch shown at this position.
     */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            refreshVisible();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        int indent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                mContext.getResources().getDisplayMetrics());
        holder.itemView.setPadding(node.getLevel() * indent, 3, 3, 3);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    expandOrCollapse(current);
                }
            }
        });
        onBindViewHolder(node, holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);
}
