Panel paneltop - 0 0 320 56
Button buttonback paneltop 0 0 56 56 Back
Panel panelgrid - 0 56 320 424
