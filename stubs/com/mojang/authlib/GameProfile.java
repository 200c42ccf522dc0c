// Stand-in: Mojang's authlib GameProfile.
package com.mojang.authlib;

public record GameProfile(String getName) {
}
