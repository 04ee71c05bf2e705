/*
 * Serves a fixed list of order-list fragments to a ViewPager2, one page per entry in pageCounts.
 */
package app.order.list.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class OrderFragmentPagerAdapter extends FragmentStateAdapter {

  public List<Fragment> fragments;
  public int[] pageCounts;

  public OrderFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity,
      List<Fragment> fragments, int[] pageCounts) {
    super(fragmentActivity);
    this.fragments = fragments;
    this.pageCounts = pageCounts;
  }

  @NonNull @Override
  public Fragment createFragment(int position) {
    // The modulo keeps the index below pageCounts.length. fragments must hold at least that many
    // entries, or get throws IndexOutOfBoundsException.
    final int index = position % pageCounts.length;
    return fragments.get(index);
  }

  @Override
  public int getItemCount() {
    // The page count comes from the array length, not from the size of the fragments list.
    return pageCounts.length;
  }
}
