/*
 * Declares an empty subclass of BaseFragment with no added behaviour.
 */
package com.ld.xhbtea.fragment;

import com.ld.xhbtea.BaseFragment;

public class QAFragment extends BaseFragment {
}
