Panel paneltop - 0 0 320 56
Button buttonflash paneltop 0 0 56 56 Flash
Button buttonswitchcamera paneltop 264 0 56 56 Switch
Panel panelcamera - 0 56 320 427
Panel panelbottom - 0 360 320 120
ProgressBar progbar panelbottom 80 0 160 10
Button buttontake panelbottom 120 20 80 80 Take
Button buttonrecord panelbottom 120 20 80 80 Record
Button buttonstop panelbottom 120 20 80 80 Stop
Button buttonalbum panelbottom 240 40 40 40 Album
Button buttontime panelbottom 40 40 40 40 Time
