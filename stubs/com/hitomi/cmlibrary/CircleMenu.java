// Stand-in for the CircleMenu view library (com.hitomi.cmlibrary), which no registry here serves:
// own code, written from MainActivity's calls.
package com.hitomi.cmlibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A round main button; a tap opens the sub-items in a circle around it, another closes them. A tap
 * on a sub-item closes the menu and tells the listener its index. The sub-items are the first
 * children, in the order they were added, and the main button is the last.
 */
public class CircleMenu extends FrameLayout {
    private final int size = (int) (56 * getResources().getDisplayMetrics().density);
    private final ImageView mainButton;
    private final List<ImageView> subMenus = new ArrayList<>();
    private int openIcon;
    private int closeIcon;
    private boolean opened;
    private OnMenuSelectedListener listener;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainButton = button(0, 0);
        mainButton.setOnClickListener(v -> setOpened(!opened));
        addView(mainButton);
    }

    public CircleMenu setMainMenu(int color, int openIcon, int closeIcon) {
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        ((GradientDrawable) mainButton.getBackground()).setColor(color);
        mainButton.setImageResource(openIcon);
        return this;
    }

    public CircleMenu addSubMenu(int color, int icon) {
        final int index = subMenus.size();
        ImageView item = button(color, icon);
        item.setVisibility(GONE);
        item.setOnClickListener(v -> {
            setOpened(false);
            if (listener != null) {
                listener.onMenuSelected(index);
            }
        });
        subMenus.add(item);
        addView(item, index);
        return this;
    }

    public CircleMenu setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private ImageView button(int color, int icon) {
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(color);
        ImageView button = new ImageView(getContext());
        button.setBackground(round);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setImageResource(icon);
        button.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
        return button;
    }

    private void setOpened(boolean open) {
        opened = open;
        mainButton.setImageResource(open ? closeIcon : openIcon);
        for (int i = 0; i < subMenus.size(); i++) {
            double angle = 2 * Math.PI * i / subMenus.size() - Math.PI / 2;
            View item = subMenus.get(i);
            item.setTranslationX((float) (2 * size * Math.cos(angle)));
            item.setTranslationY((float) (2 * size * Math.sin(angle)));
            item.setVisibility(open ? VISIBLE : GONE);
        }
    }
}
