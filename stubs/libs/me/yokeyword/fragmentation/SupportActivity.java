// Stand-in for Fragmentation (not served here): the app only extends it, so it is a plain AppCompatActivity.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}
