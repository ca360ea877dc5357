package com.valrevan.immediateposition.data.entity.user;

/**
 * Reply holding the user's avatar: data is null when no avatar was uploaded, otherwise it names
 * the image id that image/getImage.do serves.
 */
public class AvatarRep {
    public Avatar data;

    public static class Avatar {
        public String imageId;
    }
}
