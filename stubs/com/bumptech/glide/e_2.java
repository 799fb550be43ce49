// Stand-in for the image loader's context that is handed to a transformation; nothing calls a
// member of it.
package com.bumptech.glide;

public class e_2 {
}
