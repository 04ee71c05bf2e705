/*
 * Holds the views of the clipboard-result dialog layout, each looked up once by id. inflate
 * inflates the layout and passes its root to bind, which checks each required view in turn and
 * builds the holder only when all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;

/**
 * Binding for R.layout.dialog_clipboardresult_dialog.
 */
public final class DialogClipboardresultDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivGoodsImage;

  public final TextView tvContent;

  public final Button btnJump;

  public DialogClipboardresultDialogBinding(ConstraintLayout rootView, ImageView ivClose,
      ImageView ivGoodsImage, TextView tvContent, Button btnJump) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoodsImage = ivGoodsImage;
    this.tvContent = tvContent;
    this.btnJump = btnJump;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogClipboardresultDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params. It must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_clipboardresult_dialog, parent, false);
    // The layout is inflated unattached and then added by hand, so root is the layout's own root
    // and not the parent that inflate would return when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogClipboardresultDialogBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still set to the missing view, so the
    // exception below can name it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_image;
      ImageView ivGoodsImage = rootView.findViewById(id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      Button btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with a ClassCastException.
      return new DialogClipboardresultDialogBinding((ConstraintLayout) rootView, ivClose,
          ivGoodsImage, tvContent, btnJump);
    }
    // getResourceName returns the full "package:type/entry" name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
