package com.telrelix.gamecenter.sdk.offline.models;


/** TODO: filled by its issue */
public class ExitApp {
}
