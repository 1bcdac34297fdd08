/*
 * Backs a FAQ-style expandable list in which each string header maps to exactly one string answer
 * in a HashMap. getChildrenCount reports one child per group and getChild ignores the child
 * position, so each group expands to its single text. Both view methods reuse a recycled
 * convertView or inflate a layout, set the text and a content description, and catch and log any
 * failure while still returning the view. The header arrow switches between up and down images
 * according to the expanded state.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.vioc.R;
import com.mobile.vioc.utils.LOG;

import java.util.HashMap;
import java.util.List;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    private static final String TAG = ExpandableListViewAdapter.class.getSimpleName();
    private final Context mContext;
    private final List<String> mListDataHeader; // header titles
    // child data in format of header title, child title
    private final HashMap<String, String> mListDataChild;

    public ExpandableListViewAdapter(Context context, List<String> listDataHeader,
                                     HashMap<String, String> listChildData) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        String childText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_expandable_child, null);
        }

        try {
            TextView txtExpChild = (TextView) convertView
                    .findViewById(R.id.txt_exp_child);

            txtExpChild.setText(childText);
            // Repeats the text as the content description so accessibility services read the same
            // answer.
            txtExpChild.setContentDescription(childText);
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mListDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_expandable_parent, null);
        }

        try {
            TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.txt_exp_parent);
            ImageView imgExpParent = (ImageView) convertView
                    .findViewById(R.id.img_exp_parent);

            lblListHeader.setText(headerTitle);
            // The spoken description adds " dropdown" to mark the header as expandable.
            lblListHeader.setContentDescription(headerTitle + " dropdown");

            // The icon follows isExpanded on every call, so a recycled header view always shows
            // the arrow for its current state.
            if (isExpanded) {
                imgExpParent.setImageResource(R.drawable.exp_up_arrow);
            } else {
                imgExpParent.setImageResource(R.drawable.exp_down_arrow);
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
