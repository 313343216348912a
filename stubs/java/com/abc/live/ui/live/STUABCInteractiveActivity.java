package com.abc.live.ui.live;

/**
 * Stand-in for the live SDK's interactive class screen as a student sees it.
 */
public abstract class STUABCInteractiveActivity extends ABCInteractiveActivity {
}
