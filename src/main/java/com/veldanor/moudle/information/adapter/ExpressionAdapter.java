/*
 * Adapter that fills a grid of emoji cells from integer code points. Each cell shows the emoji
 * built from its code point, or is blank when the value is -1. The cell at position 20 shows a
 * delete icon in place of its text.
 */
package com.veldanor.moudle.information.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldanor.R;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<Integer> {


    public ExpressionAdapter(Context context, int textViewResourceId, List<Integer> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // An existing convertView is reused, and only a null one causes the row layout to be
        // inflated.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_row_expression, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_expression);
        ImageView iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
        int name = getItem(position);
        // -1 is checked before conversion because Character.toChars throws
        // IllegalArgumentException for negative values.
        if (name == -1) {
            tv.setText("");
        } else {
            tv.setText((getEmojiStringByUnicode(name)));
        }

        // Position 20 is the 21st cell. Its text is set and then made INVISIBLE, so it keeps its
        // space while the delete icon shows. Every other cell hides the icon with GONE.
        if (position == 20) {
            iv_delete.setVisibility(View.VISIBLE);
            tv.setVisibility(View.INVISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    private String getEmojiStringByUnicode(int unicode) {
        // Character.toChars gives one char for code points up to 0xFFFF and a surrogate pair of
        // two chars above that, so each emoji becomes a valid Java String.
        return new String(Character.toChars(unicode));
    }
}
