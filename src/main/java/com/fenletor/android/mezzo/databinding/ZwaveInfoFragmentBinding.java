/*
 * Binds the views of the zwave_info_fragment layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the required views by id, wraps the separator view in a SeparatorBinding,
 * and hands everything to the private constructor. The root must be a SwipeRefreshLayout, and it
 * is both what getRoot returns and the refresh field. If a required view is missing, bind throws a
 * NullPointerException that names its id, so no instance is ever built with a null field.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is set once and never reassigned.
 */
public final class ZwaveInfoFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; bind stores the same
   * object in the public refresh field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A ConstraintLayout Group, which lets the views it references be shown or hidden together
   * through this one handle.
   */
  @NonNull
  public final Group additionalInfoGroup;

  /**
   * The text views come in pairs, such as brandName with brandNameValue and firmware with
   * firmwareValue, each pairing a name with a Value counterpart.
   */
  @NonNull
  public final MaterialTextView brandName;

  @NonNull
  public final MaterialTextView brandNameValue;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView descriptionValue;

  /**
   * Guidelines and barriers are layout helpers that position other views; they are bound so code
   * can reach them even though they show no content.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final MaterialTextView firmware;

  @NonNull
  public final MaterialTextView firmwareValue;

  @NonNull
  public final MaterialTextView hardware;

  @NonNull
  public final MaterialTextView hardwareValue;

  /**
   * Sits beside imageSkeleton; both are required, so bind fails if either is absent from the
   * layout.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final SkeletonLayout imageSkeleton;

  @NonNull
  public final MaterialTextView inclusion;

  @NonNull
  public final MaterialTextView inclusionValue;

  @NonNull
  public final MaterialTextView nessId;

  @NonNull
  public final MaterialTextView nessIdValue;

  @NonNull
  public final MaterialTextView nodeId;

  @NonNull
  public final MaterialTextView nodeIdValue;

  @NonNull
  public final MaterialTextView productCode;

  @NonNull
  public final MaterialTextView productCodeValue;

  @NonNull
  public final MaterialTextView productLine;

  @NonNull
  public final MaterialTextView productLineValue;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final MaterialTextView productNameValue;

  /**
   * The lookup result is assigned to this Material type, so a view of another class under this id
   * would fail the cast inside bind.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * The layout root itself, not a child found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * A nested binding built in bind from the view whose id is separator, instead of a raw View
   * field.
   */
  @NonNull
  public final SeparatorBinding separator;

  @NonNull
  public final Barrier startBlockInfoSectionBarrier;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Barrier topBlockInfoSectionBarrier;

  /**
   * Only stores its arguments; bind has already checked every view for null, so no checks are
   * repeated here.
   */
  private ZwaveInfoFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Group additionalInfoGroup, @NonNull MaterialTextView brandName,
      @NonNull MaterialTextView brandNameValue, @NonNull Group contentGroup,
      @NonNull MaterialTextView description, @NonNull MaterialTextView descriptionValue,
      @NonNull Guideline endGuideline, @NonNull MaterialTextView errorMessage,
      @NonNull MaterialTextView firmware, @NonNull MaterialTextView firmwareValue,
      @NonNull MaterialTextView hardware, @NonNull MaterialTextView hardwareValue,
      @NonNull ImageView image, @NonNull SkeletonLayout imageSkeleton,
      @NonNull MaterialTextView inclusion, @NonNull MaterialTextView inclusionValue,
      @NonNull MaterialTextView nessId, @NonNull MaterialTextView nessIdValue,
      @NonNull MaterialTextView nodeId, @NonNull MaterialTextView nodeIdValue,
      @NonNull MaterialTextView productCode, @NonNull MaterialTextView productCodeValue,
      @NonNull MaterialTextView productLine, @NonNull MaterialTextView productLineValue,
      @NonNull MaterialTextView productName, @NonNull MaterialTextView productNameValue,
      @NonNull CircularProgressIndicator progressBar, @NonNull SwipeRefreshLayout refresh,
      @NonNull SeparatorBinding separator, @NonNull Barrier startBlockInfoSectionBarrier,
      @NonNull Guideline startGuideline, @NonNull Barrier topBlockInfoSectionBarrier) {
    this.rootView = rootView;
    this.additionalInfoGroup = additionalInfoGroup;
    this.brandName = brandName;
    this.brandNameValue = brandNameValue;
    this.contentGroup = contentGroup;
    this.description = description;
    this.descriptionValue = descriptionValue;
    this.endGuideline = endGuideline;
    this.errorMessage = errorMessage;
    this.firmware = firmware;
    this.firmwareValue = firmwareValue;
    this.hardware = hardware;
    this.hardwareValue = hardwareValue;
    this.image = image;
    this.imageSkeleton = imageSkeleton;
    this.inclusion = inclusion;
    this.inclusionValue = inclusionValue;
    this.nessId = nessId;
    this.nessIdValue = nessIdValue;
    this.nodeId = nodeId;
    this.nodeIdValue = nodeIdValue;
    this.productCode = productCode;
    this.productCodeValue = productCodeValue;
    this.productLine = productLine;
    this.productLineValue = productLineValue;
    this.productName = productName;
    this.productNameValue = productNameValue;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.separator = separator;
    this.startBlockInfoSectionBarrier = startBlockInfoSectionBarrier;
    this.startGuideline = startGuideline;
    this.topBlockInfoSectionBarrier = topBlockInfoSectionBarrier;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout rather than View, so callers need no cast to use
   * the refresh API.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root then gets no layout params from a parent.
   */
  @NonNull
  public static ZwaveInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, still shapes the root's layout params even though inflation itself
   * never attaches the root.
   */
  @NonNull
  public static ZwaveInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below separates inflation from attachment, so the
    // root is added to the parent at most once.
    View root = inflater.inflate(R.layout.zwave_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, finishes in bind, so a layout missing any required id fails
    // here as well.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example one produced by a fragment's own inflation. The
   * view must be a SwipeRefreshLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ZwaveInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labelled block early, skipping the return and landing on the
    // throw below. At that point id still holds the id that was not found.
    missingId: {
      // id is set before each lookup so the error message names the view that failed. If
      // brandNameValue were missing, id would hold R.id.brandNameValue when the block exits.
      id = R.id.additionalInfoGroup;
      // The generic lookup result is cast to the declared local type. A view of the wrong class
      // under this id throws ClassCastException, which differs from the NullPointerException used
      // for a missing view.
      Group additionalInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoGroup == null) {
        break missingId;
      }

      id = R.id.brandName;
      MaterialTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.brandNameValue;
      MaterialTextView brandNameValue = ViewBindings.findChildViewById(rootView, id);
      if (brandNameValue == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionValue;
      MaterialTextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.firmware;
      MaterialTextView firmware = ViewBindings.findChildViewById(rootView, id);
      if (firmware == null) {
        break missingId;
      }

      id = R.id.firmwareValue;
      MaterialTextView firmwareValue = ViewBindings.findChildViewById(rootView, id);
      if (firmwareValue == null) {
        break missingId;
      }

      id = R.id.hardware;
      MaterialTextView hardware = ViewBindings.findChildViewById(rootView, id);
      if (hardware == null) {
        break missingId;
      }

      id = R.id.hardwareValue;
      MaterialTextView hardwareValue = ViewBindings.findChildViewById(rootView, id);
      if (hardwareValue == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageSkeleton;
      SkeletonLayout imageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imageSkeleton == null) {
        break missingId;
      }

      id = R.id.inclusion;
      MaterialTextView inclusion = ViewBindings.findChildViewById(rootView, id);
      if (inclusion == null) {
        break missingId;
      }

      id = R.id.inclusionValue;
      MaterialTextView inclusionValue = ViewBindings.findChildViewById(rootView, id);
      if (inclusionValue == null) {
        break missingId;
      }

      id = R.id.nessId;
      MaterialTextView nessId = ViewBindings.findChildViewById(rootView, id);
      if (nessId == null) {
        break missingId;
      }

      id = R.id.nessIdValue;
      MaterialTextView nessIdValue = ViewBindings.findChildViewById(rootView, id);
      if (nessIdValue == null) {
        break missingId;
      }

      id = R.id.nodeId;
      MaterialTextView nodeId = ViewBindings.findChildViewById(rootView, id);
      if (nodeId == null) {
        break missingId;
      }

      id = R.id.nodeIdValue;
      MaterialTextView nodeIdValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeIdValue == null) {
        break missingId;
      }

      id = R.id.productCode;
      MaterialTextView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.productCodeValue;
      MaterialTextView productCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (productCodeValue == null) {
        break missingId;
      }

      id = R.id.productLine;
      MaterialTextView productLine = ViewBindings.findChildViewById(rootView, id);
      if (productLine == null) {
        break missingId;
      }

      id = R.id.productLineValue;
      MaterialTextView productLineValue = ViewBindings.findChildViewById(rootView, id);
      if (productLineValue == null) {
        break missingId;
      }

      id = R.id.productName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productNameValue;
      MaterialTextView productNameValue = ViewBindings.findChildViewById(rootView, id);
      if (productNameValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Not searched by id: the root is reused as the refresh view. This step cannot fail on a
      // missing view, only on a wrong root type.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.separator;
      // Found as a plain View because its typed wrapper comes from SeparatorBinding.bind rather
      // than a cast.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Runs only after the null check above, so SeparatorBinding.bind always receives a view that
      // was found.
      SeparatorBinding separatorBinding = SeparatorBinding.bind(separator);

      id = R.id.startBlockInfoSectionBarrier;
      Barrier startBlockInfoSectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBlockInfoSectionBarrier == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topBlockInfoSectionBarrier;
      Barrier topBlockInfoSectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBlockInfoSectionBarrier == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root goes in twice, once as rootView and
      // once through the refresh local, because the constructor keeps them as separate fields.
      return new ZwaveInfoFragmentBinding((SwipeRefreshLayout) rootView, additionalInfoGroup,
          brandName, brandNameValue, contentGroup, description, descriptionValue, endGuideline,
          errorMessage, firmware, firmwareValue, hardware, hardwareValue, image, imageSkeleton,
          inclusion, inclusionValue, nessId, nessIdValue, nodeId, nodeIdValue, productCode,
          productCodeValue, productLine, productLineValue, productName, productNameValue,
          progressBar, refresh, separatorBinding, startBlockInfoSectionBarrier, startGuideline,
          topBlockInfoSectionBarrier);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable. The lookup uses the root's Resources, the same ones used to inflate the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block exits at the first null lookup;
    // after fixing that view, a later missing one surfaces on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
