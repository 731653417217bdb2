Panel paneltop - 0 0 320 56
Button buttonback paneltop 0 0 56 56 Back
Button buttonshare paneltop 208 0 56 56 Share
Button buttonsave paneltop 264 0 56 56 Save
ImageView imgpreview - 0 56 320 274
Panel panelgrid - 0 330 320 90
Panel panelbottom - 0 420 320 60
Label labelspeed panelbottom 8 0 80 30 Speed:1
SeekBar seekbarspeed panelbottom 78 0 172 30 29
Button buttonorder panelbottom 260 8 40 40
