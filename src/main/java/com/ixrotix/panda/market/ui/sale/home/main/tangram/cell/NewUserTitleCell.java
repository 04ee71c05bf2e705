package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrotix.panda.market.R;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 新人专享标题: the title row of the new-user card. Its data is only the deepLink; a tap goes to
 * HomeClickSupport, which opens the link, or the login page when not logged in.
 */
public class NewUserTitleCell extends ConstraintLayout implements IDefaultTangramCellLifeCycle {

    public NewUserTitleCell(@NonNull Context context) {
        this(context, null);
    }

    public NewUserTitleCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserTitleCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.container_new_user_title, this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
    }
}
