/*
 * Shows the items of an outbound stock sheet as rows, each with name, code, model, brand, count
 * and price, a plus/minus counter and a delete icon. getView builds each row, sets a starting
 * value for the item's count and wires the counter and delete handlers. Every change is written
 * straight into the items list given to the constructor, which is kept as the same instance. After
 * each change, that whole list is passed to the AddBeijianListener. The setters change fields that
 * only getView reads, so they affect only rows built after they are called.
 */
package com.selnerio.esh.adapter.application.accessory.accessorysell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;
import com.selnerio.esh.view.form.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class AccessorySellOutStorageAdapter extends BaseAdapter{
    private Context context;
    private List<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> items;
    /**
     * Always two decimals, so a price of 12.5 is shown as "¥12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Defaults to true; when false the price view is made INVISIBLE rather than GONE, so the row
     * keeps its layout width.
     */
    private boolean showPrice = true;
    private boolean showCode;
    /**
     * Set at the start of every onNumChange to the count the item held when its row was built,
     * and used as the upper limit when allowExceed is false.
     */
    private int stockCount;
    /**
     * False by default, so the counter is capped unless the caller opts out.
     */
    private boolean allowExceed;
    private int mode;
    /**
     * Shared by all rows and overwritten on every getView call, so it only holds the value for the
     * row currently being built.
     */
    private int count;

    public AccessorySellOutStorageAdapter(Context context, List<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so each row's
        // number_add_sub container receives exactly one AddAndSubView below.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.addbeijian_list_item, parent, false);
        final ImageView ivDelete = (ImageView) convertView
                .findViewById(R.id.iv_delete);
        final LinearLayout number_add_sub = (LinearLayout) convertView
                .findViewById(R.id.number_add_sub);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_accessory_name);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
        TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        TextView tv_count = (TextView) convertView.findViewById(R.id.tv_count);
        TextView tv_code = (TextView) convertView.findViewById(R.id.tv_code);
        TextView tv_brand = (TextView) convertView.findViewById(R.id.tv_part_brand);
        tv_type.setText("型号: " + items.get(position).getType());
        tv_code.setText("编码: " + items.get(position).getCode());
        if(mode == 1) {
            tv_brand.setText("品牌: " + items.get(position).getBrand());
        }else{
            tv_brand.setText("品牌: " + items.get(position).getBrand());
        }
        tv_count.setText("数量: " + items.get(position).getCount());
        RelativeLayout rl_part_layout = (RelativeLayout)convertView.findViewById(R.id.rl_part_layout);
        // Only the last row gets a plain white background; every other row uses the selector
        // drawable.
        if (position == items.size() - 1) {
            rl_part_layout
                    .setBackgroundResource(R.color.white);
        } else {
            rl_part_layout
                    .setBackgroundResource(R.drawable.unit_line_bg_selector);
        }
        View viewLine = convertView.findViewById(R.id.view_line);
        // The bottom separator is shown only under the last row and hidden under all the others.
        if (position != items.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // With showCode on, the code is put in front of the name with four spaces between them.
        if(showCode){
            tvName.setText(items.get(position).getCode() + "    " + items.get(position).getName());
        }else{
            tvName.setText(items.get(position).getName());
        }
        if(!showPrice){
            tvPrice.setVisibility(View.INVISIBLE);
        }else{
            tvPrice.setText("¥" + priceFormat.format(items.get(position).getPrice()));
        }
        count = items.get(position).getCount();
        final AddAndSubView addAndSubView = new AddAndSubView(
                context, 1, 0);
        number_add_sub.addView(addAndSubView);
        number_add_sub.setVisibility(editable ? View.VISIBLE : View.GONE);
        ivDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);

        addAndSubView.setMinnum(1);// 设置最小值
        // A count of zero or less becomes 1, so an item stored with 0 or -3 starts at 1, matching
        // the counter minimum of 1.
        if (count <= 0) {
            count = 1;
        }
        final int stockLimit = count;
        // With keepCount, the counter shows the item's count and that count is written back.
        // Otherwise the counter and the item both start at 1, and the stored count is kept only as
        // the limit. For example, with a stored count of 5, keepCount shows 5; without it the
        // counter shows 1, the item holds 1 and the counter goes up to 5. In both cases the
        // listener is told on every redraw of the row.
        if(keepCount){
            addAndSubView.setNum(count);// 设置几件商品
            items.get(position).setCount(count);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }else{
            items.get(position).setCount(1);
            addAndSubView.setNum(1);// 设置几件商品
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }

        // 增删按钮点击监听
        addAndSubView
                .setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {

                    @Override
                    public void onNumChange(View view, int num) {
                        // The limit is the count the item held when this row was built, so
                        // lowering the count does not lower the limit.
                        stockCount = stockLimit;
                        if(!allowExceed){
                            // When the new number is above the limit, the counter and the item are
                            // both reset to the limit and a toast is shown. Otherwise the number
                            // is stored.
                            if (num > stockCount) {
                                addAndSubView.setNum(stockCount);
                                items.get(position).setCount(stockCount);
                                Toast.makeText(context, "不能超过库存数量", Toast.LENGTH_SHORT).show();
                            }else{
                                items.get(position).setCount(num);
                            }
                        }else {
                            items.get(position).setCount(num);
                        }
                        // 把修改后的列表传递回去
                        if (listener != null) {
                            listener.onItemsChanged(items);
                        }
                    }
                });

        ivDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was built. notifyDataSetChanged
                // then rebuilds all rows, so the rows that remain capture their new positions.
                items.remove(position);

                // 刷新数据
                notifyDataSetChanged();

                // 把修改后的列表传递回去
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });


        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setAllowExceed(boolean allowExceed) {
        this.allowExceed = allowExceed;
    }

    // 列表中数量被修改或项目被删除时回传列表的接口
    public interface AddBeijianListener {
        /**
         * Receives the adapter's own list instance after every count change or removal, not a
         * copy.
         */
        void onItemsChanged(List<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> list);
    }

    // 列表变化时的监听器
    private AddBeijianListener listener;

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * False by default, so a newly built row starts its counter at 1.
     */
    private boolean keepCount;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setKeepCount(boolean keepCount) {
        this.keepCount = keepCount;
    }

    private boolean deletable = true;
    private boolean editable = true;

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * Off hides the counter, so the counts stay as they came.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSelectable(boolean selectable) {
        setEditable(selectable);
    }

    /**
     * A sheet shown for storing in or out keeps the counts it came with.
     */
    public void setOutStorageMode(boolean outStorageMode) {
        setKeepCount(outStorageMode);
    }

    public void setInStorage(boolean inStorage) {
        setKeepCount(inStorage);
    }
}
