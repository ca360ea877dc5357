package com.valrevan.immediateposition.ui.widget.tree

/** The Kotlin screens' name for TreeNode2. */
typealias TreeNode<T> = TreeNode2<T>
