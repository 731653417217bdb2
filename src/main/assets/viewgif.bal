Panel panelfiles - 0 0 320 56
Button buttonback2 panelfiles 0 0 56 56 Back
Button buttonshare panelfiles 208 0 56 56 Share
Button buttondelete panelfiles 264 0 56 56 Delete
WebView webview1 - 0 56 320 424
