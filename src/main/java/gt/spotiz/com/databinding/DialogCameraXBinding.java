/*
 * Holds typed references to the dialog_camera_x layout: a capture button and a CameraX PreviewView
 * under a LinearLayout root. Both inflate overloads end in bind, which looks each view up by id
 * and throws if either is absent, so a built binding always has both views.
 */
package gt.spotiz.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gt.spotiz.com.R;

public final class DialogCameraXBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final PreviewView previewView;

  private DialogCameraXBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCapture,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, then added by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_camera_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraXBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so breaking out lets the message below name the missing
    // view, e.g. preview_view when only the button exists.
    missingId: {
      id = R.id.btn_capture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCameraXBinding((LinearLayout) rootView, btnCapture, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
