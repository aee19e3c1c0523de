/*
 * Title rows scroll away with the list here, with no sticky header and no header or footer
 * adapters, both of which the library's IndexableLayout offers.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for indexablerecyclerview's IndexableLayout (not served): a list of entities grouped under
 * the first letter of their index field (Chinese characters by their pinyin, anything else under "#"),
 * with an A-Z bar on the right that jumps to a letter and shows it in an overlay while touched.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final String OTHERS = "#";

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<Row> rows = new ArrayList<>();
    private IndexableAdapter<IndexableEntity> adapter;
    private int compareMode;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setBackgroundColor(Color.GRAY);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(IndexableAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onDatasChanged();
    }

    /** 0: sorted by the first letter only, keeping the given order within a letter; 1: by the whole pinyin. */
    public void setCompareMode(int mode) {
        this.compareMode = mode;
        onDatasChanged();
    }

    /**
     * In this stub the color only recolors the centered square overlay, while the library's
     * material design style shows a tinted bubble beside the index bar.
     */
    public void setOverlayStyle_MaterialDesign(int color) {
        overlay.setBackgroundColor(color);
    }

    void onDatasChanged() {
        rows.clear();
        List<Row> contents = new ArrayList<>();
        List<IndexableEntity> datas = adapter == null ? null : adapter.getDatas();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                String pinyin = pinyinOf(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? 0 : Character.toUpperCase(pinyin.charAt(0));
                contents.add(new Row(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHERS, entity, i, pinyin));
            }
        }
        Collections.sort(contents, new Comparator<Row>() {
            @Override
            public int compare(Row a, Row b) {
                if (!a.title.equals(b.title)) {
                    return a.title.equals(OTHERS) ? 1 : b.title.equals(OTHERS) ? -1 : a.title.compareTo(b.title);
                }
                // Every mode other than 0 sorts by the whole pinyin in this stub, so the library's
                // mode 2, which keeps the given order without sorting, behaves like mode 1 here.
                return compareMode == 0 ? 0 : a.pinyin.compareToIgnoreCase(b.pinyin);
            }
        });
        List<String> letters = new ArrayList<>();
        List<Integer> letterRows = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            Row row = contents.get(i);
            row.currentPosition = i;
            if (!letters.contains(row.title)) {
                letters.add(row.title);
                letterRows.add(rows.size());
                rows.add(new Row(row.title, null, -1, null));
            }
            rows.add(row);
        }
        indexBar.setLetters(letters, letterRows);
        rowAdapter.notifyDataSetChanged();
    }

    private static String pinyinOf(String text) {
        StringBuilder builder = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.trim().toCharArray()) {
            String[] readings = c < 128 ? null : PinyinHelper.toHanyuPinyinStringArray(c);
            builder.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0].replaceAll("\\d", ""));
        }
        return builder.toString();
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private static class Row {
        final String title;
        final IndexableEntity entity;
        final int originalPosition;
        final String pinyin;
        int currentPosition;

        Row(String title, IndexableEntity entity, int originalPosition, String pinyin) {
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.pinyin = pinyin;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.entity == null) {
                adapter.onBindTitleViewHolder(holder, row.title);
                return;
            }
            adapter.onBindContentViewHolder(holder, row.entity);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IndexableAdapter.OnItemContentClickListener<IndexableEntity> listener = adapter.getOnItemContentClickListener();
                    if (listener != null) {
                        listener.onItemClick(v, row.originalPosition, row.currentPosition, row.entity);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The letters present, top to bottom; touching one scrolls the list to its title row. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> letters = new ArrayList<>();
        private List<Integer> letterRows = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        }

        void setLetters(List<String> letters, List<Integer> letterRows) {
            this.letters = letters;
            this.letterRows = letterRows;
            invalidate();
        }

        private float cellHeight() {
            return letters.isEmpty() ? 0 : Math.min(dp(16), getHeight() / (float) letters.size());
        }

        private float top() {
            return (getHeight() - cellHeight() * letters.size()) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = cellHeight();
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top() + cell * (i + 1) - cell / 4, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                overlay.setVisibility(GONE);
                return true;
            }
            int index = (int) ((event.getY() - top()) / cellHeight());
            index = Math.max(0, Math.min(letters.size() - 1, index));
            layoutManager.scrollToPositionWithOffset(letterRows.get(index), 0);
            overlay.setText(letters.get(index));
            overlay.setVisibility(VISIBLE);
            return true;
        }
    }
}
