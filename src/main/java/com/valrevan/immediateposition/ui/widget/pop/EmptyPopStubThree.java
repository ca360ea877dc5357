package com.valrevan.immediateposition.ui.widget.pop;

/**
 * Final class with no members; it holds no state or behavior.
 */
public final class EmptyPopStubThree {
}
