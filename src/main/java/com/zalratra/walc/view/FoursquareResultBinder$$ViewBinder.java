/*
 * Finds the six category ImageButtons by id in the source, stores each in the matching target
 * field, and gives each a DebouncingOnClickListener that calls the target's click method for that
 * category. unbind nulls the six fields but leaves the listeners on the views.
 */
package com.zalratra.walc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.walcinc.walc.R;

public class FoursquareResultBinder$$ViewBinder<T extends FoursquareResultBinder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // DebouncingOnClickListener keeps one enabled flag for all its instances and re-enables it in
    // a post after each click. A second tap on any of these buttons before that post runs is
    // therefore dropped.
    view = finder.findRequiredView(source, R.id.home_category_bank, "field 'bankButton' and method 'onBankClick'");
    target.bankButton = finder.castView(view, R.id.home_category_bank, "field 'bankButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankClick();
      }
    });
    view = finder.findRequiredView(source, R.id.home_category_bars, "field 'barsButton' and method 'onBarsClick'");
    target.barsButton = finder.castView(view, R.id.home_category_bars, "field 'barsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBarsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.home_category_coffee, "field 'coffeeButton' and method 'onCoffeeClick'");
    target.coffeeButton = finder.castView(view, R.id.home_category_coffee, "field 'coffeeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoffeeClick();
      }
    });
    // Parks is bound before grocery, the reverse of the target's field order; each block stands
    // alone, so the order has no effect.
    view = finder.findRequiredView(source, R.id.home_category_parks, "field 'parksButton' and method 'onParksClick'");
    target.parksButton = finder.castView(view, R.id.home_category_parks, "field 'parksButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParksClick();
      }
    });
    view = finder.findRequiredView(source, R.id.home_category_grocery, "field 'groceryButton' and method 'onGroceryClick'");
    target.groceryButton = finder.castView(view, R.id.home_category_grocery, "field 'groceryButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGroceryClick();
      }
    });
    // The id, the field name and the method name in this block must match the target's @Bind and
    // @OnClick declarations exactly, as spelled.
    view = finder.findRequiredView(source, R.id.home_category_restuarants, "field 'restaurantsButton' and method 'onRestuarantsClick'");
    target.restaurantsButton = finder.castView(view, R.id.home_category_restuarants, "field 'restaurantsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestuarantsClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind still hold a reference to the
    // target.
    target.bankButton = null;
    target.barsButton = null;
    target.coffeeButton = null;
    target.parksButton = null;
    target.groceryButton = null;
    target.restaurantsButton = null;
  }
}
